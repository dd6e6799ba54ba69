/*
 * Robolectric tests that start the SDK for a demo host, click views in the posted toolbar
 * notification and check which activity the SDK starts next. tapNotification inflates the
 * notification's RemoteViews, clicks a view, and runs ActionClickRerouteActivity's onCreate on the
 * captured intent. It then returns the next started intent. rebuiltBy waits until a different
 * notification object has been posted.
 */
package com.lanvora.toolbar.sdk

import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import com.lanvora.toolbar.sdk.core.ActivityStartSource
import com.lanvora.toolbar.sdk.features.notification.presentation.view.ActionClickRerouteActivity
import com.lanvora.toolbar.sdk.features.onboarding.view.OnboardingActivity
import com.lanvora.toolbar.sdk.features.search.view.SearchBarActivity
import com.lanvora.toolbar.sdk.features.settings.view.SettingsActivity
import com.lanvora.toolbar.sdk.features.web.view.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

/** Starts the SDK of the demo host and waits for its toolbar notification. */
internal fun startToolbar(): LanvoraToolbarImpl = WiredSdk.start().also {
    // Returns only once a notification is posted, so callers can tap it straight away.
    WiredSdk.await("the sticky notification") { WiredSdk.posted() != null }
}

/**
 * Taps view [id] of the posted toolbar (its expanded view, or the one view before Android 12), delivers
 * the tap to ActionClickRerouteActivity as the system does, and returns what the SDK then started.
 */
internal fun tapNotification(id: Int, expanded: Boolean = true): Intent? {
    val app = WiredSdk.app
    val notification = WiredSdk.posted()!!
    (if (expanded) notification.bigContentView else notification.contentView).apply(app, FrameLayout(app))
        .requireViewById<View>(id).performClick()
    // The click only records the PendingIntent's activity start. The shadow's queue is read in
    // order, so this entry is the reroute intent.
    val tap = shadowOf(app).nextStartedActivity
    assertEquals(ActionClickRerouteActivity::class.java.name, tap.component?.className)
    // It finishes in onCreate, so Android takes it no further (no onStart, no onPostCreate).
    assertTrue(Robolectric.buildActivity(ActionClickRerouteActivity::class.java, tap).create().get().isFinishing)
    // Null when the tap only rebuilt the notification and started nothing.
    return shadowOf(app).nextStartedActivity
}

@RunWith(RobolectricTestRunner::class)
class NotificationTapsTest {
    private val provider = "https://events.toolbar.example/search?q="

    /**
     * Compares by identity, so a newly posted notification counts as rebuilt even if its content
     * is equal.
     */
    private fun <T> rebuiltBy(tap: () -> T): T {
        val shown = WiredSdk.posted()
        return tap().also { WiredSdk.await("the rebuilt notification") { WiredSdk.posted() !== shown } }
    }

    private fun Intent.screen() = component?.className

    /**
     * One test overrides SDK_INT, a static field shared across tests, so this hook restores the
     * real API level even after a failure.
     */
    @After
    fun restoreApiLevel() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", RuntimeEnvironment.getApiLevel())

    @Test
    fun eachTapOpensItsTargetAndTheHostHearsIt() {
        val heard = mutableListOf<String>()
        // The listener receives the name of each tapped item; the list is checked at the end, in
        // tap order.
        startToolbar().setActionClickListener { heard += it }

        // While onboarding is pending the settings place shows the help icon: it opens onboarding and ends it.
        val onboarding = rebuiltBy { tapNotification(R.id.imageView_actionItem_settings)!! }
        assertEquals(OnboardingActivity::class.java.name, onboarding.screen())
        assertEquals(provider, onboarding.getStringExtra(OnboardingActivity.EXTRA_SEARCH_PROVIDER))

        val search = tapNotification(R.id.relativeLayout_searchAction)!!
        assertEquals(SearchBarActivity::class.java.name, search.screen())
        assertEquals(provider, search.getStringExtra(SearchBarActivity.EXTRA_ACTION_URL))
        assertEquals("https://events.toolbar.example/icons/search.png", search.getStringExtra(SearchBarActivity.EXTRA_ICON_URL))
        val web = tapNotification(R.id.linearLayout_actionItem_one)!!
        assertEquals(WebViewActivity::class.java.name, web.screen())
        assertEquals("https://events.toolbar.example/news", web.getStringExtra(WebViewActivity.EXTRA_URL))
        // The camera opens through the still-image action, not through a component.
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, tapNotification(R.id.linearLayout_actionItem_three)!!.action)
        val external = tapNotification(R.id.linearLayout_actionItem_four)!!
        // Pairing action and data checks both in one assertion.
        assertEquals(Intent.ACTION_VIEW to "https://events.toolbar.example/shop", external.action to external.dataString)
        val settings = tapNotification(R.id.imageView_actionItem_settings)!!
        assertEquals(SettingsActivity::class.java.name, settings.screen())
        // Taps from the notification open settings with NOTIFICATION as the start source.
        assertEquals(ActivityStartSource.NOTIFICATION, settings.getSerializableExtra(SettingsActivity.EXTRA_START_SOURCE))

        // The first tap, on the onboarding help icon, is reported as notification_body, not as
        // Settings.
        assertEquals(listOf("notification_body", "Search", "News", "Camera", "Shop", "Settings"), heard)
    }

    @Test
    fun beforeAndroid12TheExpandButtonRebuildsTheToolbarExpandedAndBack() {
        // Setting the API level to Android 11 makes the SDK use the legacy layouts with their own
        // expand button.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
        startToolbar()
        fun layout() = WiredSdk.posted()!!.contentView.layoutId
        assertEquals(R.layout.ribbon_notification_standard_collapsed_legacy, layout())

        // Expanding starts no activity; it only reposts the notification with the expanded layout.
        assertNull(rebuiltBy { tapNotification(R.id.button_legacy_expandCollapse, expanded = false) })
        assertEquals(R.layout.ribbon_notification_standard_expanded_legacy, layout())
        // A second tap collapses it again.
        rebuiltBy { tapNotification(R.id.button_legacy_expandCollapse, expanded = false) }
        assertEquals(R.layout.ribbon_notification_standard_collapsed_legacy, layout())
    }
}
