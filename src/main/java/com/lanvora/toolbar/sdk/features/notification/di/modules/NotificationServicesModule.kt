/*
 * Registers StickyNotificationService with dagger.android, so the inject call in its onCreate can
 * fill its three fields.
 */
package com.lanvora.toolbar.sdk.features.notification.di.modules

import com.lanvora.toolbar.sdk.features.notification.presentation.services.StickyNotificationService
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class NotificationServicesModule {
    @ContributesAndroidInjector
    abstract fun contributeStickyNotificationService(): StickyNotificationService
}
