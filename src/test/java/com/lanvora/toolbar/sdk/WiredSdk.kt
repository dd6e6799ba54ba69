package com.lanvora.toolbar.sdk

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import androidx.work.impl.WorkManagerImpl
import com.lanvora.toolbar.sdk.data.cache.room.ToolbarDatabase
import com.lanvora.toolbar.sdk.model.ToolbarCredentials
import com.lanvora.toolbar.sdk.features.notification.presentation.services.StickyNotificationService
import com.squareup.picasso.PicassoProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.StandIns

/**
 * The device around the SDK in a test: the stand-ins, an ANDROID_ID (Robolectric starts without),
 * and what the manifest's providers (WorkManager's startup, Picasso's) do in an app. Singletons that an earlier test's
 * application left behind (WorkManager's, the database) are dropped first.
 */
internal object WiredSdk {
    /**
     * A getter, because Robolectric creates a new application for every test.
     */
    val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Cast to the implementation so that tests can reach its data sources.
     */
    val sdk get() = LanvoraToolbarSDK.getInstance() as LanvoraToolbarImpl

    fun device(app: Application = this.app) {
        StandIns.start()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // A validated network, which the workers' CONNECTED constraint waits for.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // Both capabilities go on one object, which then replaces the active network's
        // capabilities.
        listOf(NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED).forEach { shadowOf(capabilities).addCapability(it) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        // Each pair names a class and one of its static fields; `set(null, null)` writes null to
        // that field. This must happen before `initializeComponent`, or the initializers would
        // reuse the earlier test's instances.
        for ((type, name) in listOf(WorkManagerImpl::class.java to "sDefaultInstance", WorkManagerImpl::class.java to "sDelegatedInstance",
                AppInitializer::class.java to "sInstance", ToolbarDatabase::class.java to "instance")) {
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        // Runs WorkManager's initializer through App Startup, as the manifest's provider would.
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Alarms fire on the main looper once they are due, so `system` delivers them.
        ShadowAlarmManager.setAutoSchedule(true)
        // Drops the service controller from an earlier test.
        service = null
    }

    /**
     * One controller is reused across start commands, so repeated starts reach a single service
     * instance until a stop destroys it.
     */
    private var service: ServiceController<StickyNotificationService>? = null

    /** What the system does meanwhile: alarms fire (auto-scheduled), the toolbar service starts and stops as asked. */
    fun system() {
        ShadowLooper.idleMainLooper()
        val shadow = shadowOf(app)
        // Drains the queue of started services until it returns null and handles only intents for
        // StickyNotificationService. The service is created on its first start, and each start
        // sends flags 0 with start id 1.
        generateSequence { shadow.nextStartedService }.filter { it.component?.className == StickyNotificationService::class.java.name }
            .forEach { intent ->
                val controller = service ?: Robolectric.buildService(StickyNotificationService::class.java, intent).create()
                service = controller.withIntent(intent).startCommand(0, 1)
            }
        // Each stop request destroys the service and clears the controller, so a later start
        // creates the service anew.
        generateSequence { shadow.nextStoppedService }.forEach { _ -> service?.destroy(); service = null }
    }

    fun start(appId: String = "demo-app", secret: String = "demo-secret"): LanvoraToolbarImpl {
        device()
        // `device` runs first on every start, so each call begins from cleared singletons.
        sdk.initialize(app, "localhost", ToolbarCredentials(appId, secret))
        return sdk
    }

    fun await(what: String, seconds: Int = 20, condition: () -> Boolean) {
        // The deadline is in milliseconds computed as a Long; the default of 20 seconds gives
        // 20,000 ms. The condition is checked first, so a condition that already holds returns at
        // once.
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for $what" }
            // Each round lets alarms and services run, then sleeps 50 ms so background threads can
            // progress; a timeout throws IllegalStateException naming what was awaited.
            system()
            Thread.sleep(50)
        }
    }

    /**
     * Null when notification id 100 has not been posted or has been cancelled.
     */
    fun posted(): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(100)

    /** The texts the notification shows, as the system inflates its views. */
    fun texts(notification: Notification): List<String> =
        textsOf(notification.contentView.apply(app, FrameLayout(app)))

    /** The non-empty texts of [view] and its children that are visible. */
    fun textsOf(view: View): List<String> = when {
        // A view that is not visible drops its whole subtree; children are walked depth-first in
        // order, and empty texts are skipped.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
