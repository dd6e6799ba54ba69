/*
 * Builds analytics events for taps on toolbar notification items, and for onboarding notification
 * clicks and finishes. Every method reads the lock-screen state at the moment it is called. Web
 * and external action events also split their link and icon URLs into path and host through
 * UriUtil. The factory keeps no state beyond its two injected helpers, so its methods can be
 * called in any order. Search events leave connection type, config id and ribbon type null for
 * with() to fill later.
 */
package com.lanvora.toolbar.sdk.features.notification.model.analytics.factories

import com.lanvora.toolbar.sdk.core.ActionItemTarget
import com.lanvora.toolbar.sdk.core.utils.LockScreenActiveCheckerUtil
import com.lanvora.toolbar.sdk.core.utils.UriUtil
import com.lanvora.toolbar.sdk.features.notification.model.analytics.ActionToolbarClickEvent
import com.lanvora.toolbar.sdk.features.notification.model.analytics.OnboardingNotificationClickEvent
import com.lanvora.toolbar.sdk.features.notification.model.analytics.OnboardingNotificationFinishEvent
import com.lanvora.toolbar.sdk.features.notification.model.analytics.SearchClickEvent
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationItemModel

import javax.inject.Inject

internal class ActionToolbarClickEventFactory @Inject constructor(
    private val uriUtil: UriUtil,
    private val lockScreenActiveCheckerUtil: LockScreenActiveCheckerUtil,
) {
    /**
     * Because the when is used as an expression, it must cover every ActionItemTarget, so adding a
     * target stops compilation until a branch is added here.
     */
    fun createActionItemClickEvent(item: NotificationItemModel.ActionItem) =
        when (item.target) {
            // Both targets report the item's param URL as path and host alongside its icon URL,
            // and the index comes from the item's layout placeholder.
            ActionItemTarget.WEB_VIEW,
            ActionItemTarget.EXTERNAL_VIEW -> ActionToolbarClickEvent(
                id = item.id,
                path = uriUtil.getPath(item.param),
                host = uriUtil.getHost(item.param),
                iconPath = uriUtil.getPath(item.iconUrl),
                iconHost = uriUtil.getHost(item.iconUrl),
                target = item.target.targetName,
                deviceLocked = lockScreenActiveCheckerUtil.isLockScreenActive(),
                index = item.itemLayoutPlaceholder.itemIndex,
            )
            // Camera items carry no link, so path and host keep their defaults
            ActionItemTarget.CAMERA -> ActionToolbarClickEvent(
                id = item.id,
                iconPath = uriUtil.getPath(item.iconUrl),
                iconHost = uriUtil.getHost(item.iconUrl),
                target = item.target.targetName,
                deviceLocked = lockScreenActiveCheckerUtil.isLockScreenActive(),
                index = item.itemLayoutPlaceholder.itemIndex,
            )
        }

    /**
     * Only id, provider and lock state are passed, so target keeps "native_search".
     */
    fun createSearchItemClickEvent(item: NotificationItemModel.SearchItem, searchProvider: String) =
        SearchClickEvent(item.id, searchProvider, lockScreenActiveCheckerUtil.isLockScreenActive())

    /**
     * The notification title is reported in the title field.
     */
    fun createOnboardingClickEvent(searchProvider: String, title: String) =
        OnboardingNotificationClickEvent(
            title = title,
            searchProvider = searchProvider,
            deviceLocked = lockScreenActiveCheckerUtil.isLockScreenActive(),
        )
    /**
     * The arguments are positional, provider then lock state, so they must follow the event's
     * constructor order.
     */
    fun createOnboardingFinishEvent(searchProvider: String) =
        OnboardingNotificationFinishEvent(searchProvider, lockScreenActiveCheckerUtil.isLockScreenActive())
}
