/*
 * Each method returns an intent without starting it. Navigator declares a matching method for each
 * one, with the same arguments.
 */
package com.lanvora.toolbar.sdk.core.builders

import android.content.Intent
import com.lanvora.toolbar.sdk.core.ActivityStartSource

/**
 * Builds the intents that open the SDK's screens and the external targets of the toolbar.
 */
interface IntentBuilder {
    fun buildSettingsIntent(source: ActivityStartSource): Intent

    /**
     * Both values end up as extras for the search bar screen.
     */
    fun buildSearchBarIntent(actionUrl: String, iconUrl: String): Intent

    fun buildWebViewIntent(url: String): Intent

    fun buildCameraIntent(): Intent

    fun buildExternalViewIntent(url: String): Intent

    fun buildOnboardingIntent(searchProvider: String): Intent
}
