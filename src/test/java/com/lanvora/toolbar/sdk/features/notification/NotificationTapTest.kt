/*
 * Checks what follows a tap once it reaches ActionClickRerouteActivity: the action names the host
 * hears, the screens the Navigator is asked for, the analytics events StandIns receives, and the
 * onboarding and expand flags. Each test starts from a synced NotificationSdk, and an injector
 * gives the activity that SDK's click use case. Taps come either from views of an inflated
 * notification or from pending intents built for a chosen NotificationItemModel, and both end as
 * an intent that reroute hands to the activity. Events are counted from the total recorded at the
 * end of setUp, so anything received earlier is ignored.
 */
package com.lanvora.toolbar.sdk.features.notification

import android.content.Intent
import android.view.View
import com.google.gson.JsonObject
import com.lanvora.toolbar.sdk.core.di.LibraryInjection
import com.lanvora.toolbar.sdk.core.di.LibraryInjector
import com.lanvora.toolbar.sdk.data.cache.di.CacheModule
import com.lanvora.toolbar.sdk.features.notification.model.models.ItemLayoutPlaceholder
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationItemModel
import com.lanvora.toolbar.sdk.features.notification.presentation.view.ActionClickRerouteActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/** Taps delivered to ActionClickRerouteActivity, which hands them to NotificationItemClickUseCase. */
@RunWith(RobolectricTestRunner::class)
class NotificationTapTest {
    private lateinit var sdk: NotificationSdk
    private var eventsBefore = 0
    /**
     * The search provider passed to every built pending intent; it reappears in the search route
     * and in the search_provider parameter.
     */
    private val provider = "https://events.toolbar.example/search?q="

    @Before
    fun setUp() {
        sdk = NotificationSdk()
        sdk.sync()
        eventsBefore = StandIns.receivedEvents().size
        // Every injected instance is cast to ActionClickRerouteActivity and given the SDK's click
        // use case, so taps reach the recording Navigator and event bus.
        LibraryInjection.setLibraryInjector(object : LibraryInjector {
            override fun inject(instance: Any) {
                (instance as ActionClickRerouteActivity).notificationItemClickUseCase = sdk.clickUseCase
            }
        })
    }

    /** The tap's intent opens the trampoline activity, which hands it on and closes at once. */
    private fun reroute(intent: Intent) =
        assertTrue(Robolectric.buildActivity(ActionClickRerouteActivity::class.java, intent).create().get().isFinishing)

    @After
    fun tearDown() = sdk.close()

    /** Names (with the onboarding title, if any) of the events the stand-in received since setUp. */
    private fun events(): List<String> = StandIns.receivedEvents().drop(eventsBefore)
        .map { it["name"].asString + (it["parameters"].asJsonObject["title"]?.let { title -> " ${title.asString}" } ?: "") }

    /**
     * single throws unless exactly one event matches both name and id, so a duplicated click event
     * also fails the test.
     */
    private fun parameters(name: String, id: String): JsonObject = StandIns.receivedEvents().drop(eventsBefore)
        .single { it["name"].asString == name && it["parameters"].asJsonObject["id"]?.asString == id }["parameters"].asJsonObject

    /**
     * The intent saved inside the built PendingIntent is what the system would deliver for a tap
     * on that item.
     */
    private fun tap(model: NotificationItemModel) = reroute(shadowOf(sdk.pendingIntentBuilder.build(1, model, provider)).savedIntent)

    /** A tap after which the notification is posted anew. */
    private fun tapRebuilding(model: NotificationItemModel) {
        // The identity check relies on each repost producing a new Notification object; the same
        // object means nothing has been posted yet.
        val shown = sdk.posted()
        tap(model)
        await { sdk.posted() !== shown }
    }

    @Test
    fun eachToolbarTapIsLoggedHeardAndRoutedAndTheFirstEndsOnboarding() {
        sdk.recreateNotification()
        val first = sdk.posted()!!
        val views = first.bigContentView.inflate(sdk.context)

        // The search bar is the first toolbar tap, which completes onboarding and causes a repost.
        reroute(views.tap(R.id.relativeLayout_searchAction))
        assertTrue(sdk.preferences.isOnboardingCompleted())
        await { sdk.posted() !== first }
        val rebuilt = sdk.posted()!!.bigContentView.inflate(sdk.context)
        // With onboarding done, the rebuilt layout hides the onboarding area.
        assertEquals(View.GONE, rebuilt.requireViewById<View>(R.id.relativeLayout_onboarding_buffer).visibility)
        // One tap per action slot; the expected lists show that the slots hold News, Weather,
        // Camera and Shop, in that order.
        ItemLayoutPlaceholder.values().forEach { reroute(rebuilt.tap(it.groupId)) }
        reroute(rebuilt.tap(R.id.imageView_actionItem_settings))

        assertEquals(listOf("Search", "News", "Weather", "Camera", "Shop", "Settings"), sdk.actions)
        assertEquals(
            listOf(
                "search $provider https://events.toolbar.example/icons/search.png",
                "web https://events.toolbar.example/news",
                "web https://events.toolbar.example/weather",
                "camera",
                "external https://events.toolbar.example/shop",
                "settings NOTIFICATION",
            ),
            sdk.screens,
        )
        // Six events: four action clicks, the search click and one onboarding finish; they are
        // sorted because the IO work may send them in any order.
        await { events().size == 6 }
        assertEquals(
            listOf("c_action_toolbar_click", "c_action_toolbar_click", "c_action_toolbar_click", "c_action_toolbar_click", "c_onboard_finish", "c_search_click"),
            events().sorted(),
        )
        val news = parameters("c_action_toolbar_click", "news")
        // News sits at index 0 with a web-view target, so its url is split into host and path, and
        // the icon path is included.
        assertEquals(listOf("/news", "events.toolbar.example", "/icons/news.png", "web_view", "0"), listOf("path", "host", "icon_path", "target", "index").map { news[it].asString })
        val camera = parameters("c_action_toolbar_click", "camera")
        // Camera has no url, so path and host are empty strings, and it sits at index 2.
        assertEquals(listOf("", "", "camera", "2"), listOf("path", "host", "target", "index").map { camera[it].asString })
        assertEquals(provider, parameters("c_search_click", "search")["search_provider"].asString)
    }

    @Test
    fun onboardingTapsCountOnlyWhilePendingAndTheExpandTapFlipsTheStoredState() {
        // While onboarding is pending, Settings routes to onboarding; the repeat after the repost
        // goes straight to settings.
        tapRebuilding(NotificationItemModel.SettingsItem(visible = true))
        tap(NotificationItemModel.SettingsItem(visible = true))
        assertEquals(listOf("onboarding $provider", "settings NOTIFICATION"), sdk.screens)

        // Clearing the user preferences file makes onboarding pending again for the next tap.
        fun pendingAgain() = sdk.context.getSharedPreferences(CacheModule.USER_PREFERENCE_PREFS, 0).edit().clear().commit()
        pendingAgain()
        tapRebuilding(NotificationItemModel.OnboardingDismissItem("Dismiss"))
        pendingAgain()
        tapRebuilding(NotificationItemModel.OnboardingExploreItem("Explore"))
        // The view item adds notification_body to actions but adds no screen and no counted event.
        tap(NotificationItemModel.OnboardingViewItem("welcome", "", null, "Search faster", backgroundColor = "#EDE7F6"))
        // An intent without an item produces no action, route or event, and the activity still
        // finishes.
        reroute(Intent())
        assertEquals(listOf("Settings", "Settings", "dismiss", "explore", "notification_body"), sdk.actions)
        assertEquals(listOf("onboarding $provider", "onboarding $provider"), sdk.screens.drop(2))
        await { events().size == 4 }
        // Three onboarding clicks but only one finish event, even though onboarding was made
        // pending again twice.
        assertEquals(listOf("c_onboard_click Dismiss", "c_onboard_click Explore", "c_onboard_click Settings", "c_onboard_finish"), events().sorted())

        assertFalse(sdk.preferences.isLegacyNotificationExpanded)
        // The model carries the current expanded state and the tap stores its opposite: false
        // becomes true here, and true becomes false below.
        tapRebuilding(NotificationItemModel.LegacyDeviceExpandButtonItem(false))
        assertTrue(sdk.preferences.isLegacyNotificationExpanded)
        tapRebuilding(NotificationItemModel.LegacyDeviceExpandButtonItem(true))
        assertFalse(sdk.preferences.isLegacyNotificationExpanded)
    }
}
