/*
 * Records each notification and navigation request as a string in calls, so tests can check which
 * requests were made and in what order without posting notifications or starting activities. One
 * instance implements both interfaces, so a screen given it twice sees both kinds of request land
 * in a single list.
 */
package com.lanvora.toolbar.sdk.features.settings

import com.lanvora.toolbar.sdk.core.ActivityStartSource
import com.lanvora.toolbar.sdk.core.navigation.Navigator
import com.lanvora.toolbar.sdk.core.utils.NotificationUtil
import java.util.concurrent.CopyOnWriteArrayList

/** Records what the screens ask of the notification and the navigator (their real forms come with the component). */
internal class Recorder : NotificationUtil, Navigator {
    /**
     * A CopyOnWriteArrayList because view models append from coroutine threads while the test
     * thread reads the list in polling loops.
     */
    val calls: MutableList<String> = CopyOnWriteArrayList()

    override suspend fun disableStickyNotification() { calls += "disable" }
    override suspend fun enableStickyNotificationFromBackground() { calls += "enableFromBackground" }
    override suspend fun enableStickyNotificationFromForeground() { calls += "enableFromForeground" }
    /**
     * Always reports the notification as not running, and this query is not recorded.
     */
    override suspend fun isStickyNotificationRunning() = false
    override suspend fun recreateNotification() { calls += "recreate" }

    override fun navigateToSettings(source: ActivityStartSource) { calls += "settings $source" }
    override fun navigateToSearchBar(actionUrl: String, iconUrl: String) { calls += "search $actionUrl" }
    override fun navigateToWebView(url: String) { calls += "web $url" }
    override fun navigateToCamera() { calls += "camera" }
    override fun navigateToExternalView(url: String) { calls += "external $url" }
    override fun navigateToOnboarding(searchProvider: String) { calls += "onboarding $searchProvider" }
}
