/*
 * Puts BootCompletedReceiver into the component's injector map, which its
 * LibraryInjection.inject(this) call relies on to fill its fields.
 */
package com.lanvora.toolbar.sdk.features.notification.di.modules

import com.lanvora.toolbar.sdk.features.notification.presentation.receivers.BootCompletedReceiver
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Only BootCompletedReceiver is injected: ScreenOnOffReceiver comes from NotificationModule and
 * ScheduledAlarmReceiver needs nothing from the graph.
 */
@Module
abstract class NotificationReceiversModule {
    @ContributesAndroidInjector
    abstract fun contributeBootCompletedReceiver(): BootCompletedReceiver
}
