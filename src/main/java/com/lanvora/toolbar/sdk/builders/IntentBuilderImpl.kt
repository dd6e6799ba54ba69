/*
 * Implements IntentBuilder. The SDK's own screens get explicit intents for their activity classes,
 * and each argument goes into an extra under that activity's key. The camera and external URLs are
 * reached by action, so another app handles them. These methods only build intents; starting them
 * is up to the caller.
 */
package com.lanvora.toolbar.sdk.builders

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lanvora.toolbar.sdk.core.ActivityStartSource
import com.lanvora.toolbar.sdk.core.builders.IntentBuilder
import com.lanvora.toolbar.sdk.features.onboarding.view.OnboardingActivity
import com.lanvora.toolbar.sdk.features.search.view.SearchBarActivity
import com.lanvora.toolbar.sdk.features.settings.view.SettingsActivity
import com.lanvora.toolbar.sdk.features.web.view.WebViewActivity

/**
 * The context only sets the package for the explicit component intents. No activity is started
 * from it here.
 */
class IntentBuilderImpl(
    private val context: Context,
    private val cameraIntentBuilder: CameraIntentBuilder,
) : IntentBuilder {
    /**
     * source is an enum, so it travels as a Serializable extra and the activity reads it back
     * under the same key.
     */
    override fun buildSettingsIntent(source: ActivityStartSource): Intent =
        Intent(context, SettingsActivity::class.java).putExtra(SettingsActivity.EXTRA_START_SOURCE, source)

    /**
     * Both URLs are passed through unchanged as string extras, and nothing checks their format
     * here.
     */
    override fun buildSearchBarIntent(actionUrl: String, iconUrl: String): Intent =
        Intent(context, SearchBarActivity::class.java)
            .putExtra(SearchBarActivity.EXTRA_ACTION_URL, actionUrl)
            .putExtra(SearchBarActivity.EXTRA_ICON_URL, iconUrl)

    override fun buildWebViewIntent(url: String): Intent =
        Intent(context, WebViewActivity::class.java).putExtra(WebViewActivity.EXTRA_URL, url)

    override fun buildCameraIntent(): Intent = cameraIntentBuilder.build()

    /**
     * An implicit ACTION_VIEW intent. Uri.parse does not validate, so even a malformed URL yields
     * an intent, and the system picks the app that handles it.
     */
    override fun buildExternalViewIntent(url: String): Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /**
     * The search provider string goes to the onboarding screen as an extra under the activity's
     * own key.
     */
    override fun buildOnboardingIntent(searchProvider: String): Intent =
        Intent(context, OnboardingActivity::class.java).putExtra(OnboardingActivity.EXTRA_SEARCH_PROVIDER, searchProvider)
}
