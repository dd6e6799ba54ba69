/*
 * Tests the sticky toolbar notification end to end through a NotificationSdk: sync fills the
 * configuration cache, recreateNotification posts the notification, and the tests inflate its
 * RemoteViews to check texts, visibilities, icon pixels and click payloads. Each test gets a new
 * NotificationSdk in setUp and closes it in tearDown, so cached configuration, preferences and
 * scheduled work do not carry over between tests. Order matters: recreateNotification posts
 * nothing until a sync has filled the cache. The last test also wires the service and boot
 * receiver through a LibraryInjector, then follows the service start, screen-off, alarm and boot
 * paths.
 */
package com.lanvora.toolbar.sdk.features.notification

import android.app.AlarmManager
import android.app.Notification
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.work.WorkManager
import com.lanvora.toolbar.sdk.core.di.LibraryInjection
import com.lanvora.toolbar.sdk.core.di.LibraryInjector
import com.lanvora.toolbar.sdk.core.schedulers.OneTimeWorkerScheduler
import com.lanvora.toolbar.sdk.data.DomainResult
import com.lanvora.toolbar.sdk.data.cache.room.entities.CollapsedViewType
import com.lanvora.toolbar.sdk.features.notification.model.models.ItemLayoutPlaceholder
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationItemModel
import com.lanvora.toolbar.sdk.features.notification.model.models.StickyNotificationModel
import com.lanvora.toolbar.sdk.features.notification.presentation.receivers.BootCompletedReceiver
import com.lanvora.toolbar.sdk.features.notification.presentation.receivers.ScheduledAlarmReceiver
import com.lanvora.toolbar.sdk.features.notification.presentation.receivers.ScreenOnOffReceiver
import com.lanvora.toolbar.sdk.features.notification.presentation.services.StickyNotificationService
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StickyNotificationTest {
    /**
     * Assigned anew in setUp before every test.
     */
    private lateinit var sdk: NotificationSdk
    /**
     * A getter, so it reads whichever sdk the current test created; touching it before setUp
     * throws UninitializedPropertyAccessException.
     */
    private val context get() = sdk.context

    @Before
    fun setUp() { sdk = NotificationSdk() }

    @After
    fun tearDown() = sdk.close()

    /**
     * requireViewById throws when the id is absent, so a layout without the view fails the test
     * instead of yielding null.
     */
    private fun View.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun View.visibility(id: Int) = requireViewById<View>(id).visibility

    /** Whether an image view shows the stand-in's icon (each is one colour). */
    private fun View.showsIcon(id: Int, icon: String): Boolean {
        // The cast throws ClassCastException if the view holds anything other than a
        // BitmapDrawable, which also fails the test.
        val bitmap = (requireViewById<ImageView>(id).drawable as BitmapDrawable).bitmap
        // Both getPixel and ImageIO's getRGB return packed ARGB ints, so equality means the same
        // colour and alpha at that point; the PNG path is resolved against the test's working
        // directory.
        return bitmap.getPixel(24, 24) == ImageIO.read(File("stubs/data/icons/$icon.png")).getRGB(24, 24)
    }

    /**
     * Blocks on Dispatchers.IO; the cast throws if the repository reports a failure, so callers
     * must sync first.
     */
    private fun cachedModel(): StickyNotificationModel =
        (runBlocking(Dispatchers.IO) { sdk.stickyRepository.getDomainResult() } as DomainResult.Success).value

    @Test
    fun recreatedNotificationShowsTheCachedToolbarWithStandInIcons() {
        // Fills the cache that the next call builds the notification from.
        sdk.sync()
        sdk.recreateNotification()

        // posted() gives null when nothing is up, and the !! turns that into a test failure.
        val notification = sdk.posted()!!
        assertEquals("action_toolbar", notification.channelId)
        // The ongoing flag is what keeps the user from swiping the toolbar away.
        assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val expanded = notification.bigContentView.inflate(context)
        assertEquals("Search the web", expanded.text(R.id.textView_searchBar_title))
        assertTrue(expanded.showsIcon(R.id.imageView_searchBar_logo, "search"))
        val items = ItemLayoutPlaceholder.values()
        val collapsed = notification.contentView.inflate(context)
        // For each of the expanded and collapsed views, reads every placeholder's title in enum
        // order, so the placeholder order must match the item order News, Weather, Camera, Shop.
        assertEquals(List(2) { listOf("News", "Weather", "Camera", "Shop") }, listOf(expanded, collapsed).map { v -> items.map { v.text(it.titleId) } })
        // zip pairs placeholders and icon names by position, giving four booleans that must all be
        // true.
        assertEquals(List(4) { true }, items.zip(listOf("news", "weather", "camera", "shop")).map { (item, icon) -> expanded.showsIcon(item.iconId, icon) })
        // Onboarding is pending: the help icon takes the settings place and opens onboarding.
        assertEquals(View.VISIBLE, expanded.visibility(R.id.relativeLayout_onboarding_buffer))
        val help = (expanded.requireViewById<ImageView>(R.id.imageView_actionItem_settings).drawable as BitmapDrawable).bitmap
        // sameAs compares the bitmaps pixel by pixel, so the settings slot must show the bundled
        // help resource and not a downloaded icon.
        assertTrue(help.sameAs((context.getDrawable(R.drawable.ribbon_onboarding_help_icon) as BitmapDrawable).bitmap))
        // The click payload of the settings slot decodes to the onboarding item rather than a
        // settings item.
        assertTrue(expanded.tap(R.id.imageView_actionItem_settings).item() is NotificationItemModel.OnboardingViewItem)
    }

    @Test
    fun hiddenSettingsFocusedVariantAndLegacyDevicesChangeTheViews() {
        // Nothing has been synced yet, so no configuration exists and no notification is posted.
        sdk.recreateNotification()
        assertNull(sdk.posted())

        sdk.sync()
        // With onboarding completed and FOCUSED preferred, the collapsed view uses the focused
        // layout.
        sdk.preferences.setOnboardingCompleted()
        sdk.preferences.preferredCollapsedViewType = CollapsedViewType.FOCUSED
        // A collapsed view with no onboarding icon is still shown.
        runBlocking {
            sdk.notificationCache.run {
                // Overwrites the cached configuration in place; getConfiguration() is non-null
                // only because of the sync above.
                saveConfiguration(getConfiguration()!!.let { it.copy(showSettings = false, focusedView = it.focusedView.copy(onboardingIconUrl = "")) })
            }
        }
        sdk.recreateNotification()
        val focused = sdk.posted()!!.contentView.inflate(context)
        // showSettings = false hides the settings slot, and with onboarding done the onboarding
        // buffer is gone too.
        assertEquals(View.GONE, focused.visibility(R.id.imageView_actionItem_settings))
        assertEquals(View.GONE, focused.visibility(R.id.relativeLayout_onboarding_buffer))
        assertTrue(focused.showsIcon(R.id.imageView_searchEngineIcon, "engine"))
        assertTrue(focused.showsIcon(R.id.imageView_searchActionIcon, "search"))
        // findViewById returns null here: the focused layout has no search bar title view.
        assertNull(focused.findViewById(R.id.textView_searchBar_title))

        // Before Android 12 one view carries the app icon and the expand button.
        val model = cachedModel()
        // Builds through the factory directly, without posting, from the cached model with only
        // isPreAndroid12 changed.
        val legacy = sdk.stickyNotificationFactory.createStickyNotification(
            model.copy(notificationDisplayModel = model.notificationDisplayModel.copy(isPreAndroid12 = true))
        ).contentView.inflate(context)
        assertTrue(legacy.showsIcon(R.id.imageView_smallNotificationIcon, "app"))
        assertEquals(NotificationItemModel.LegacyDeviceExpandButtonItem(false), legacy.tap(R.id.button_legacy_expandCollapse).item())
    }

    @Test
    fun serviceAlarmAndBootKeepTheNotificationUp() {
        sdk.sync()
        val workManager = WorkManager.getInstance(context)
        // Any work info, whatever its state, counts as scheduled.
        fun workerScheduled() = workManager.getWorkInfosForUniqueWork("sticky_notification_worker_onetime").get().isNotEmpty()
        // Android instantiates the service and the boot receiver itself, so their dependencies are
        // handed over through the injector those classes call.
        LibraryInjection.setLibraryInjector(object : LibraryInjector {
            override fun inject(instance: Any) {
                when (instance) {
                    is StickyNotificationService -> instance.apply {
                        notificationFactory = sdk.stickyNotificationFactory
                        logger = sdk.logger
                        // Built on the test's WorkManager, so a screen-off event schedules work
                        // that workerScheduled can observe.
                        screenOnOffReceiver = ScreenOnOffReceiver(OneTimeWorkerScheduler(workManager), sdk.logger)
                    }
                    is BootCompletedReceiver -> instance.apply {
                        coroutineDispatcher = Dispatchers.IO
                        logger = sdk.logger
                        cacheUserPreferencesDataSource = sdk.preferences
                        notificationUtil = sdk.notificationUtil
                    }
                }
            }
        })

        // Robolectric only records started services; nextStartedService hands the recorded intent
        // to buildService, which creates the service and runs onStartCommand.
        StickyNotificationService.restart(context, cachedModel())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val service = Robolectric.buildService(StickyNotificationService::class.java, app.nextStartedService).create().startCommand(0, 1)
        assertEquals(100, shadowOf(service.get()).lastForegroundNotificationId)
        assertEquals("action_toolbar", shadowOf(service.get()).lastForegroundNotification.channelId)
        // Dynamically registered receivers get the broadcast once the main looper is idled.
        context.sendBroadcast(Intent(Intent.ACTION_SCREEN_OFF))
        shadowOf(Looper.getMainLooper()).idle()
        await(::workerScheduled)
        // Destroying the service must unregister the screen receiver it registered, which the next
        // line checks.
        service.destroy()
        assertFalse(app.registeredReceivers.any { it.broadcastReceiver is ScreenOnOffReceiver })

        // The alarm runs the worker and comes back in 15 minutes; a reboot starts the chain at once.
        val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))
        // Cancelling and then pruning removes the finished records too, so workerScheduled starts
        // from false.
        workManager.cancelAllWork().result.get()
        workManager.pruneWork().result.get()
        assertFalse(workerScheduled())
        // Called directly rather than broadcast, so no registration is needed.
        ScheduledAlarmReceiver().onReceive(context, Intent())
        await(::workerScheduled)
        // 14 minutes leaves a margin below the 15-minute repeat for time spent in the test.
        assertTrue(alarms.nextScheduledAlarm!!.triggerAtTime > System.currentTimeMillis() + 14 * 60_000)
        // Cleared first so that the last assertion proves the boot receiver set it again.
        sdk.preferences.setNotificationRefresh(false)
        // Restricted to this package so that the broadcast reaches the app's own boot receiver.
        context.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(context.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        // A trigger time of 0 is already in the past, so the alarm fires at once.
        await { alarms.nextScheduledAlarm?.triggerAtTime == 0L }
        assertTrue(sdk.preferences.isNotificationToBeRefreshed())
    }
}
