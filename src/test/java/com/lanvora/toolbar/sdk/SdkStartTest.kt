package com.lanvora.toolbar.sdk

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.PowerManager
import android.util.Log
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.lanvora.toolbar.sdk.WiredSdk.app
import com.lanvora.toolbar.sdk.WiredSdk.await
import com.lanvora.toolbar.sdk.WiredSdk.posted
import com.lanvora.toolbar.sdk.data.cache.room.ToolbarDatabase
import com.lanvora.toolbar.sdk.features.notification.presentation.receivers.ScheduledAlarmReceiver
import com.lanvora.toolbar.sdk.model.ToolbarCredentials
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.StandIns

/** The SDK from its start (`initialize`) on a Robolectric device with the stand-ins: jobs 1, 2, 3, 5, 10, 11, 12. */
@RunWith(RobolectricTestRunner::class)
class SdkStartTest {
    /**
     * A getter rather than a stored value, so the database is fetched when a test reads it, after
     * `WiredSdk.device` has cleared the singleton, and not when the test instance is built.
     */
    private val database get() = ToolbarDatabase.getDatabase(app)

    /**
     * Looks work up by unique work name and blocks on the future; the list is empty when nothing
     * was ever enqueued under that name.
     */
    private fun work(name: String): List<WorkInfo> = WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get()

    /** Parameters of the events named [name] that the stand-in endpoint received. */
    private fun events(name: String) =
        StandIns.receivedEvents().filter { it["name"].asString == name }.map { it["parameters"].asJsonObject }

    /** The posted toolbar shows the configured search text and action items. */
    private fun assertToolbarShown() {
        // Polls for up to the default 20 seconds until notification id 100 exists, then inflates
        // it; `containsAll` ignores order and any extra texts.
        await("the sticky notification") { posted() != null }
        assertTrue(WiredSdk.texts(posted()!!).containsAll(listOf("Search the web", "News", "Weather", "Camera", "Shop")))
    }

    @Test
    fun initializeStoresTheSessionAndEnqueuesTheWorkersInTheMainProcessOnly() {
        // Only the device is set up here, without initialize, so the network can be overridden
        // before the SDK starts any work.
        WiredSdk.device()
        // Offline, so the enqueued workers wait and the stored flags stay as initialize wrote them.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // An empty capabilities object has neither INTERNET nor VALIDATED, so the workers' network
        // constraint stays unmet and they remain ENQUEUED.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        // A lambda, so the data source is read from the SDK instance at each check.
        val session = { WiredSdk.sdk.cacheSessionDataSource }
        // A secondary process name; initialize there must store no credentials and enqueue
        // nothing, as the next two asserts check.
        ShadowApplication.setProcessName("${app.packageName}:remote")
        WiredSdk.sdk.initialize(app, "localhost", ToolbarCredentials("demo-app", "demo-secret"))
        assertEquals("", session().getAppId())
        assertTrue(work("SyncNotificationConfigurationWorker").isEmpty() && work("SyncSettingsWorker").isEmpty())

        ShadowApplication.setProcessName(app.packageName)
        // `showByDefault = false` is what makes `isRibbonSetVisibleByHostApp` read false below.
        WiredSdk.sdk.initialize(app, "localhost", ToolbarCredentials("demo-app", "demo-secret"), showByDefault = false)
        with(session()) {
            // The auth token is still empty because no sync could run offline.
            assertEquals(listOf("demo-app", "demo-secret", ""), listOf(getAppId(), getPublisherKey(), getAuthToken()))
            // `isFirstSyncAfterInit` is still true because the sync has not run, and the device is
            // not yet active.
            assertEquals(listOf(true, false, false), listOf(isFirstSyncAfterInit(), isDeviceActive(), isRibbonSetVisibleByHostApp()))
        }
        for (name in listOf("SyncNotificationConfigurationWorker", "SyncSettingsWorker")) {
            // `single()` also proves that exactly one request exists per name, so the earlier call
            // in the remote process added none.
            assertEquals(name, WorkInfo.State.ENQUEUED, work(name).single().state)
        }
    }

    @Test
    fun syncWorkerAuthenticatesCachesTheConfigurationEnablesTheToolbarAndLogsEvents() {
        // A configuration that disables the toolbar: the sync completes and no toolbar is shown.
        var session = WiredSdk.start("disabled-app", "disabled-secret").cacheSessionDataSource
        // The flag clears once the first sync after init has completed, even when the
        // configuration disables the toolbar.
        await("the disabled sync") { !session.isFirstSyncAfterInit() }
        WiredSdk.system() // an enabling sync's immediate alarm would fire here and enqueue the toolbar worker
        assertNull(posted())
        assertTrue(work("sticky_notification_worker_onetime").isEmpty())
        // The cached configuration carries the disabled flag, and no alarm is left scheduled for a
        // toolbar post.
        assertTrue(runBlocking { database.notificationConfigurationDao.getConfiguration() }!!.disabled)
        assertNull(shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm())

        // `start` runs `device` again, clearing the singletons, and then initializes with the
        // default demo credentials.
        session = WiredSdk.start().cacheSessionDataSource
        assertToolbarShown()
        with(StandIns.lastAuthentication()!!) { assertEquals("demo-app" to "demo-secret", appId to appSecret) }
        assertEquals("config-demo-1", session.getConfigId())
        assertTrue(session.getAuthToken().isNotEmpty() && session.isDeviceActive())
        val cached = runBlocking { database.notificationConfigurationDao.getConfiguration() }!!
        assertFalse(cached.disabled)
        // The enabling configuration caches four action items.
        assertEquals(4, cached.actionItemList.size)
        // The init and sync events of this session reach the stand-in endpoint (job 11).
        val installationId = session.getInstallationId()
        // An event matches only when its `config_version` equals this session's installation id
        // and its `config_id` matches, so events from the disabled session cannot satisfy the
        // wait.
        for (name in listOf("c_sdk_init", "c_sdk_sync")) await("$name at the endpoint") {
            events(name).any { it["config_version"].asString == installationId && it["config_id"].asString == "config-demo-1" }
        }
    }

    @Test
    fun stickyNotificationIsPostedFromTheWorkerTheAlarmAndBoot() {
        WiredSdk.start()
        val notifications = app.getSystemService(NotificationManager::class.java)!!
        val power = shadowOf(app.getSystemService(PowerManager::class.java))
        // Three ways the toolbar gets posted. The first does nothing, because the sync worker's
        // immediate alarm already posts it; the second turns the screen off and sends the alarm
        // receiver's broadcast directly; the third turns the screen on and sends a boot broadcast
        // limited to this package.
        val starts = listOf<() -> Unit>(
            {}, // the sync worker's immediate alarm
            { power.setIsInteractive(false); app.sendBroadcast(Intent(app, ScheduledAlarmReceiver::class.java)) },
            { power.setIsInteractive(true); app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName)) },
        )
        for (start in starts) {
            start()
            assertToolbarShown()
            // Waits until every run of the one-time toolbar worker has finished, so no run is
            // still active when the next start begins.
            await("the toolbar worker to finish") { work("sticky_notification_worker_onetime").all { it.state.isFinished } }
            // Cancels id 100, so `posted()` is null again and the next round must see a fresh
            // post.
            notifications.cancel(100)
        }
    }

    @Test
    fun setVisibleHidesAndShowsTheToolbar() {
        val sdk = WiredSdk.start()
        assertToolbarShown()
        // Hiding must remove the notification and store that the host app made it invisible;
        // showing it again must repost the same texts.
        sdk.setVisible(false)
        await("the toolbar removed") { posted() == null }
        assertFalse(sdk.cacheSessionDataSource.isRibbonSetVisibleByHostApp())
        sdk.setVisible(true)
        assertToolbarShown()
    }

    @Test
    fun syncSettingsWorkerStoresTheSettingsConfiguration() {
        WiredSdk.start()
        // `single()` expects exactly one settings work request, and the wait ends only once it
        // reports SUCCEEDED.
        await("the settings configuration") { work("SyncSettingsWorker").single().state == WorkInfo.State.SUCCEEDED }
        val settings = runBlocking { database.settingsConfigurationDao.getConfiguration() }!!
        assertEquals("Toolbar in your notifications", settings.toolbarPreviewEntity.label)
        assertEquals(listOf("privacy", "terms"), settings.settingsLinkList.map { it.id })
        assertEquals("Focused", settings.customizeView.focused.title)
    }

    @Test
    fun hostApiDebugModeErrorsCallbackAndTestParameter() {
        val errors = mutableListOf<Pair<String, Throwable?>>()
        val sdk = WiredSdk.sdk
        // The test parameter is set before start, so the authentication request carries it as
        // `appPackageName`.
        sdk.setTestParameter("com.example.qa")
        WiredSdk.start("demo-app", "wrong-secret")
        // Debug mode and the callback are set after initialize; the failing sync still reports
        // through the callback while the test waits.
        sdk.enableDebugMode(true)
        sdk.setErrorsCallback { text, error -> synchronized(errors) { errors += text to error } }
        await("the failed settings sync reported") { synchronized(errors) { errors.isNotEmpty() } }
        // Only the first reported error is checked; the sync retries, so more may follow.
        assertEquals("SyncSettings worker failed. Retrying..", errors[0].first)
        assertEquals("UNAUTHENTICATED", errors[0].second!!.message)
        assertEquals("com.example.qa", StandIns.lastAuthentication()!!.userInfo.appPackageName)
        // Host debug output appears once enabled; before that (during initialize) it did not.
        val logs = { ShadowLog.getLogsForTag("LanvoraToolbar").filter { it.type == Log.DEBUG || it.type == Log.INFO }.map { it.msg } }
        await("host debug output") { "Authentication failed. Hence, disabling toolbar notification" in logs() }
        // Initialize's message is absent because debug mode was enabled only after initialize had
        // run.
        assertFalse("Library has been initialized" in logs())
    }
}
