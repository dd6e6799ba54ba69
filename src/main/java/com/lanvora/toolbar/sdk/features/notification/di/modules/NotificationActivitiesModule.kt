/*
 * Has dagger.android generate an injector for ActionClickRerouteActivity, so that its @Inject
 * fields can be filled from this component's graph.
 */
package com.lanvora.toolbar.sdk.features.notification.di.modules

import com.lanvora.toolbar.sdk.features.notification.presentation.view.ActionClickRerouteActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class NotificationActivitiesModule {
    @ContributesAndroidInjector
    abstract fun contributeActionClickRerouteActivity(): ActionClickRerouteActivity
}
