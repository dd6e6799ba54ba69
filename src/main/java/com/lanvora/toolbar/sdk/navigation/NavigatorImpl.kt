/*
 * Implements Navigator by asking IntentBuilder for the intent of each target and starting it
 * through one shared helper. The helper adds FLAG_ACTIVITY_NEW_TASK, which Android requires when
 * an activity is started from a non-activity context. It also turns a missing handler into an
 * error log instead of a crash.
 */
package com.lanvora.toolbar.sdk.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.lanvora.toolbar.sdk.core.ActivityStartSource
import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.core.builders.IntentBuilder
import com.lanvora.toolbar.sdk.core.navigation.Navigator

/**
 * Starts each screen or external target from the application context, hence in a new task.
 */
class NavigatorImpl(
    private val context: Context,
    private val intentBuilder: IntentBuilder,
    private val logger: ToolbarLogger,
) : Navigator {
    override fun navigateToSettings(source: ActivityStartSource) = start(intentBuilder.buildSettingsIntent(source))

    override fun navigateToSearchBar(actionUrl: String, iconUrl: String) =
        start(intentBuilder.buildSearchBarIntent(actionUrl, iconUrl))

    override fun navigateToWebView(url: String) = start(intentBuilder.buildWebViewIntent(url))

    override fun navigateToCamera() = start(intentBuilder.buildCameraIntent())

    override fun navigateToExternalView(url: String) = start(intentBuilder.buildExternalViewIntent(url))

    override fun navigateToOnboarding(searchProvider: String) =
        start(intentBuilder.buildOnboardingIntent(searchProvider))

    private fun start(intent: Intent) {
        try {
            // addFlags changes the given intent and returns it, so the builder's intent carries
            // the flag afterwards.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // Names the action for implicit intents and the component for explicit ones.
            logger.e("No activity handles ${intent.action ?: intent.component}", e)
        }
    }
}
