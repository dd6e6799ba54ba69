/*
 * Builds an OnboardingNotificationStartEvent from a display model. deviceLocked is read from the
 * lock-screen checker when the method runs, not taken from the model.
 */
package com.lanvora.toolbar.sdk.features.notification.model.analytics.factories

import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.core.utils.LockScreenActiveCheckerUtil
import com.lanvora.toolbar.sdk.core.utils.UriUtil
import com.lanvora.toolbar.sdk.features.notification.model.analytics.OnboardingNotificationStartEvent
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationDisplayModel
import javax.inject.Inject

/**
 * Keeps no state of its own, so two calls with the same model can differ only in deviceLocked. For
 * example, a locked device gives deviceLocked = true with the same searchProvider and host.
 */
class OnboardingNotificationEventsFactory @Inject constructor(
    private val uriUtil: UriUtil,
    private val lockScreenActiveCheckerUtil: LockScreenActiveCheckerUtil,
) {
    /**
     * The search provider is the search bar's action URL, as in the onboarding click events, and
     * host is that URL's host.
     */
    fun createOnboardingNotificationStartEvent(displayModel: NotificationDisplayModel): AnalyticsEvent =
        OnboardingNotificationStartEvent(
            searchProvider = displayModel.searchModel.actionUrl,
            host = uriUtil.getHost(displayModel.searchModel.actionUrl),
            deviceLocked = lockScreenActiveCheckerUtil.isLockScreenActive(),
        )
}
