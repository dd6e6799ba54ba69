/*
 * Declares the SDK's root Dagger graph. It combines the network, cache, dispatcher and per-feature
 * modules under Singleton scope, so singleton providers such as the gRPC stub are created once per
 * component. The only runtime input is the LanvoraToolbarImpl bound through the builder. inject
 * then fills that object's injectable members from the graph.
 */
package com.lanvora.toolbar.sdk.di.components

import com.lanvora.toolbar.sdk.LanvoraToolbarImpl
import com.lanvora.toolbar.sdk.core.di.modules.CoroutineDispatchersModule
import com.lanvora.toolbar.sdk.core.di.modules.ViewModelFactoryModule
import com.lanvora.toolbar.sdk.data.cache.di.CacheModule
import com.lanvora.toolbar.sdk.data.network.di.NetworkModule
import com.lanvora.toolbar.sdk.di.modules.LibraryModule
import com.lanvora.toolbar.sdk.features.notification.di.modules.NotificationActivitiesModule
import com.lanvora.toolbar.sdk.features.notification.di.modules.NotificationModule
import com.lanvora.toolbar.sdk.features.notification.di.modules.NotificationReceiversModule
import com.lanvora.toolbar.sdk.features.notification.di.modules.NotificationServicesModule
import com.lanvora.toolbar.sdk.features.notification.di.modules.NotificationWorkersModule
import com.lanvora.toolbar.sdk.features.onboarding.di.modules.OnboardingActivitiesModule
import com.lanvora.toolbar.sdk.features.onboarding.di.modules.OnboardingFragmentModule
import com.lanvora.toolbar.sdk.features.onboarding.di.modules.OnboardingViewModelModule
import com.lanvora.toolbar.sdk.features.search.di.modules.SearchBarActivitiesModule
import com.lanvora.toolbar.sdk.features.search.di.modules.SearchBarViewModelModule
import com.lanvora.toolbar.sdk.features.settings.di.modules.SettingsActivitiesModule
import com.lanvora.toolbar.sdk.features.settings.di.modules.SettingsViewModelModule
import com.lanvora.toolbar.sdk.features.settings.di.modules.SettingsWorkersModule
import com.lanvora.toolbar.sdk.features.web.di.modules.WebActivitiesModule
import com.lanvora.toolbar.sdk.features.web.di.modules.WebViewModelModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

/**
 * Scoped bindings in these modules must use Singleton (Reusable is also allowed), or Dagger
 * rejects the graph. AndroidInjectionModule supplies the multibinding maps that dagger.android
 * injectors read. The Context needed by NetworkModule and UserInfoFactory must be bound in one of
 * these modules, because the builder binds only the toolbar instance.
 */
@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        NetworkModule::class,
        CacheModule::class,
        LibraryModule::class,
        ViewModelFactoryModule::class,
        CoroutineDispatchersModule::class,
        WebActivitiesModule::class,
        WebViewModelModule::class,
        SettingsActivitiesModule::class,
        SettingsViewModelModule::class,
        NotificationActivitiesModule::class,
        NotificationModule::class,
        NotificationServicesModule::class,
        NotificationReceiversModule::class,
        NotificationWorkersModule::class,
        SettingsWorkersModule::class,
        SearchBarActivitiesModule::class,
        SearchBarViewModelModule::class,
        OnboardingActivitiesModule::class,
        OnboardingFragmentModule::class,
        OnboardingViewModelModule::class
    ]
)
interface LibraryComponent {
    /**
     * Members injection: call it after build, passing the object whose fields should be filled.
     */
    fun inject(app: LanvoraToolbarImpl)

    @Component.Builder
    interface Builder {
        // Throws IllegalStateException if toolbarSdk has not been called first, because that bound
        // instance is required.
        fun build(): LibraryComponent

        // Binds the given object as LanvoraToolbarImpl so graph members can depend on it.
        // NetworkModule has a no-argument constructor, so Dagger creates it without a builder
        // method.
        @BindsInstance
        fun toolbarSdk(toolbarSdk: LanvoraToolbarImpl): Builder
    }
}
