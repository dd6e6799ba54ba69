/*
 * Checks the settings and onboarding screens, building each activity from the intent the SDK
 * starts (`openSettings` or a notification tap) and verifying its effects on the stored
 * preferences and the posted notification. The tall `h1600dp` screen lets the RecyclerView lay out
 * all ten settings rows, since it binds only the rows that fit. Rows and pages are found by their
 * visible texts through `WiredSdk.textsOf`. `WiredSdk.system` runs between dialog steps so that
 * the fragment transactions commit on the main looper.
 */
package com.lanvora.toolbar.sdk

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewType.FOCUSED
import com.lanvora.toolbar.sdk.features.onboarding.view.OnboardingActivity
import com.lanvora.toolbar.sdk.features.settings.view.SettingsActivity
import com.lanvora.toolbar.sdk.features.settings.view.ToolbarSwitchAlertDialog
import com.lanvora.toolbar.sdk.features.web.view.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 8 and 9: the settings and onboarding screens, each opened where the user opens it, through the wired SDK. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class SettingsAndOnboardingScreensTest {
    /**
     * A getter, so each test sees the application Robolectric created for it.
     */
    private val app get() = WiredSdk.app

    /**
     * Pops the next started-activity intent from the shadow application; each call consumes one.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity

    /** The posted toolbar as the system inflates it. */
    private fun shown(): View = WiredSdk.posted()!!.contentView.apply(app, FrameLayout(app))

    private fun View.texts(): List<String> = WiredSdk.textsOf(this)

    @Test
    fun openSettingsShowsConfiguredRowsAndEachTapTakesEffect() {
        val sdk = startToolbar()
        // Before any choice, the posted toolbar uses the standard collapsed layout.
        assertEquals(R.layout.ribbon_notification_standard_collapsed, WiredSdk.posted()!!.contentView.layoutId)
        sdk.openSettings()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, started()).setup().get()
        val list = activity.requireViewById<RecyclerView>(R.id.recyclerview_settings)
        val installationId = sdk.cacheSessionDataSource.getInstallationId()
        // The ten laid-out rows yield thirteen texts, because some rows show both a title and a
        // description.
        WiredSdk.await("the rows") { list.childCount == 10 }
        assertEquals(
            listOf(
                "Toolbar", "Show the toolbar in the notification area", "Notification style",
                "Standard", "Search bar and shortcuts", "Focused", "A compact search bar",
                "About", "Privacy policy", "Terms of use", "Device", "Installation ID", installationId,
            ),
            list.texts(),
        )
        // Returns the first row whose visible texts contain the given string; throws if no row
        // does.
        fun row(text: String) = (0 until list.childCount).map(list::getChildAt).first { text in it.texts() }

        // The focused choice is stored and the posted toolbar takes its layout.
        row("Focused").performClick()
        // Choosing Focused reposts the toolbar with the focused collapsed layout and stores the
        // preference.
        WiredSdk.await("the focused toolbar") { WiredSdk.posted()?.contentView?.layoutId == R.layout.ribbon_notification_focused_collapsed }
        assertEquals(FOCUSED, sdk.cacheUserPreferencesDataSource.preferredCollapsedViewType)

        row("Privacy policy").performClick()
        // The privacy row starts WebViewActivity with the privacy URL.
        val web = started()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("https://events.toolbar.example/privacy", web.getStringExtra(WebViewActivity.EXTRA_URL))

        // Tapping the installation id row copies it to the clipboard as the first clip item.
        row(installationId).performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals(installationId, clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Turning the toolbar off asks first; "no" turns the switch back on and asks nothing more.
        val switch = activity.requireViewById<SwitchCompat>(R.id.switch_settings_info)
        // Looks the dialog fragment up by its tag; this returns null once the fragment is
        // dismissed.
        fun dialog() = activity.supportFragmentManager.findFragmentByTag(ToolbarSwitchAlertDialog.TAG) as ToolbarSwitchAlertDialog?
        switch.performClick()
        // Lets the main looper commit the dialog's fragment transaction, so its view exists.
        WiredSdk.system()
        dialog()!!.requireView().requireViewById<View>(R.id.button_dialog_action_no).performClick()
        // "No" flips the switch back on, and afterwards no dialog remains.
        WiredSdk.await("the switch back on") { switch.isChecked }
        WiredSdk.system()
        assertNull(dialog())
        // "Yes" removes the notification.
        switch.performClick()
        WiredSdk.system()
        val dialog = dialog()!!
        // The second attempt shows the dialog again, and "yes" removes the notification.
        assertTrue(dialog.dialog!!.isShowing)
        dialog.requireView().requireViewById<View>(R.id.button_dialog_action_yes).performClick()
        WiredSdk.await("the notification removed") { WiredSdk.posted() == null }
    }

    @Test
    fun onboardingFromTheNotificationShowsBothPagesThenDoneStoresTheChoice() {
        val sdk = startToolbar()
        // Before onboarding is done, the collapsed toolbar shows the onboarding area.
        assertEquals(View.VISIBLE, shown().requireViewById<View>(R.id.relativeLayout_onboarding_buffer).visibility)
        // The help icon's tap goes through the reroute activity, which opens onboarding.
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java, tapNotification(R.id.imageView_actionItem_settings, expanded = false)).setup().get()
        val page = activity.requireViewById<View>(R.id.frameLayout_onboarding_page)
        val left = activity.requireViewById<TextView>(R.id.button_onboarding_left)
        val right = activity.requireViewById<TextView>(R.id.button_onboarding_right)

        WiredSdk.await("the benefits page") { "Your toolbar, always at hand" in page.texts() }
        assertEquals(
            listOf("Your toolbar, always at hand", "Search in one tap", "News and weather shortcuts", "Turn it off any time"),
            page.texts(),
        )
        // The first page offers Skip and Next; Next moves to the customization page, whose right
        // button reads Done.
        assertEquals("Skip" to "Next", left.text.toString() to right.text.toString())
        right.performClick()
        WiredSdk.await("the customization page") { "Choose your toolbar" in page.texts() }
        assertEquals(
            listOf("Choose your toolbar", "Standard", "Search bar and shortcuts", "Focused", "A compact search bar"),
            page.texts(),
        )
        assertEquals("Done", right.text.toString())

        // Selecting Focused and then Done finishes the activity and stores the choice.
        activity.requireViewById<View>(R.id.notificationTypeView_focused).performClick()
        right.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(FOCUSED, sdk.cacheUserPreferencesDataSource.preferredCollapsedViewType)
        // (The help icon's tap already dropped the onboarding views; done reposts with the choice.)
        WiredSdk.await("the focused toolbar") { WiredSdk.posted()!!.contentView.layoutId == R.layout.ribbon_notification_focused_collapsed }
        // After onboarding, the reposted focused toolbar no longer shows the onboarding area.
        assertEquals(View.GONE, shown().requireViewById<View>(R.id.relativeLayout_onboarding_buffer).visibility)
        // The icon that was help is settings again.
        assertEquals(SettingsActivity::class.java.name, tapNotification(R.id.imageView_actionItem_settings, expanded = false)!!.component!!.className)
    }
}
