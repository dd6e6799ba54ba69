/*
 * Navigation actions, one for each IntentBuilder intent and with the same arguments. The
 * implementation starts the screen.
 */
package com.lanvora.toolbar.sdk.core.navigation

import com.lanvora.toolbar.sdk.core.ActivityStartSource

interface Navigator {
    fun navigateToSettings(source: ActivityStartSource)

    fun navigateToSearchBar(actionUrl: String, iconUrl: String)

    fun navigateToWebView(url: String)

    fun navigateToCamera()

    fun navigateToExternalView(url: String)

    fun navigateToOnboarding(searchProvider: String)
}
