/*
 * Has dagger.android generate an injector for WebViewActivity, so its @Inject fields can be
 * filled.
 */
package com.lanvora.toolbar.sdk.features.web.di.modules

import com.lanvora.toolbar.sdk.features.web.view.WebViewActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class WebActivitiesModule {

    @ContributesAndroidInjector
    abstract fun contributeWebViewActivity(): WebViewActivity
}
