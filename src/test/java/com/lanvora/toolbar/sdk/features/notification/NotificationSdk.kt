/*
 * Builds by hand the object graph behind the SDK's sticky notification. It clears the session and
 * user preferences, opens an in-memory Room database, and aims gRPC data sources at localhost. It
 * also wires the repositories that sync and render the notification, WorkManager, analytics that
 * send events over Retrofit, and the click use case with a Navigator that only records routes.
 * Tests call sync so the caches hold a configuration, then recreateNotification to post it, then
 * read it with posted and drive taps through the extension functions below. Field order matters:
 * ANDROID_ID and the cleared preferences exist before anything reads them, and StandIns starts
 * before the stub is built.
 */
package com.lanvora.toolbar.sdk.features.notification

import android.app.KeyguardManager
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.RemoteViews
import androidx.room.Room
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import com.lanvora.toolbar.sdk.analytics.Analytics
import com.lanvora.toolbar.sdk.analytics.repository.EventMapper
import com.lanvora.toolbar.sdk.analytics.repository.EventsRepository
import com.lanvora.toolbar.sdk.core.ActivityStartSource
import com.lanvora.toolbar.sdk.core.navigation.Navigator
import com.lanvora.toolbar.sdk.core.schedulers.OneTimeWorkerScheduler
import com.lanvora.toolbar.sdk.core.utils.ApplicationInfoUtil
import com.lanvora.toolbar.sdk.core.utils.DeviceInfoUtil
import com.lanvora.toolbar.sdk.core.utils.LockScreenActiveCheckerUtil
import com.lanvora.toolbar.sdk.core.utils.UriUtil
import com.lanvora.toolbar.sdk.data.cache.CacheEventsDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheNotificationConfigurationDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheOnboardingConfigurationDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheSessionDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheUserPreferencesDataSource
import com.lanvora.toolbar.sdk.data.cache.di.CacheModule
import com.lanvora.toolbar.sdk.data.cache.room.ToolbarDatabase
import com.lanvora.toolbar.sdk.data.network.BackendConfig
import com.lanvora.toolbar.sdk.data.network.authentication.NetworkCallAuthenticator
import com.lanvora.toolbar.sdk.data.network.datasource.events.RemoteEventDataSource
import com.lanvora.toolbar.sdk.data.network.datasource.onboarding.RemoteOnboardingConfigurationDataSource
import com.lanvora.toolbar.sdk.data.network.datasource.toolbar.RemoteNotificationConfigurationDataSource
import com.lanvora.toolbar.sdk.data.network.di.NetworkModule
import com.lanvora.toolbar.sdk.data.network.factories.DeviceInfoFactory
import com.lanvora.toolbar.sdk.data.network.factories.UserInfoFactory
import com.lanvora.toolbar.sdk.data.network.utils.AdvertisingIdInfoUtil
import com.lanvora.toolbar.sdk.data.network.utils.AppVersionNameUtil
import com.lanvora.toolbar.sdk.data.network.utils.ConnectionTypeUtil
import com.lanvora.toolbar.sdk.data.network.utils.JsonUtils
import com.lanvora.toolbar.sdk.features.notification.alarm.StickyNotificationAlarmScheduler
import com.lanvora.toolbar.sdk.features.notification.di.modules.NotificationModule
import com.lanvora.toolbar.sdk.features.notification.model.analytics.factories.ActionToolbarClickEventFactory
import com.lanvora.toolbar.sdk.features.notification.model.models.NotificationItemModel
import com.lanvora.toolbar.sdk.features.notification.model.repository.StickyNotificationRepository
import com.lanvora.toolbar.sdk.features.notification.model.repository.SyncNotificationConfigurationRepository
import com.lanvora.toolbar.sdk.features.notification.model.usecases.NotificationItemClickUseCase
import com.lanvora.toolbar.sdk.features.notification.presentation.view.builders.intents.PendingIntentBuilder
import com.lanvora.toolbar.sdk.features.notification.presentation.view.factories.NotificationDisplayModelFactory
import com.lanvora.toolbar.sdk.features.notification.presentation.view.factories.StickyNotificationFactory
import com.lanvora.toolbar.sdk.features.notification.presentation.view.factories.StickyNotificationModelFactory
import com.lanvora.toolbar.sdk.logging.DebugLogTagger
import com.lanvora.toolbar.sdk.logging.LogOutputDelegate
import com.lanvora.toolbar.sdk.logging.LogTagFormatter
import com.lanvora.toolbar.sdk.logging.ToolbarLoggerImpl
import com.lanvora.toolbar.sdk.utils.NotificationUtilImpl
import com.squareup.picasso.Picasso
import io.grpc.ManagedChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/**
 * The notification half of the SDK, joined by hand as the Dagger graph will join it, for one app
 * registered with the stand-ins. Starts from empty preferences and an empty database.
 */
internal class NotificationSdk(appId: String = "demo-app", secret: String = "demo-secret") {
    val context: Context = RuntimeEnvironment.getApplication().also {
        // A device always has one; Robolectric starts without.
        Settings.Secure.putString(it.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }
    val logger = ToolbarLoggerImpl(LogOutputDelegate(), DebugLogTagger(LogTagFormatter()))
    private val cacheModule = CacheModule()
    /**
     * commit() clears the file synchronously before the data source is built, so the session
     * starts empty apart from the app id and secret written next, which the first sync needs.
     */
    val session = CacheSessionDataSource(cacheModule.provideSessionSharedPrefs(context).apply { edit().clear().commit() })
        .apply { saveAppId(appId); savePublisherKey(secret) }
    /**
     * Cleared as well, so onboarding starts pending and every preference has its default value.
     */
    val preferences = CacheUserPreferencesDataSource(cacheModule.provideUserPreferenceSharedPrefs(context).apply { edit().clear().commit() })
    /**
     * Both caches below share this database, so whatever the sync writes is exactly what
     * StickyNotificationRepository reads.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ToolbarDatabase::class.java).build()
    val notificationCache = CacheNotificationConfigurationDataSource(db)
    val onboardingCache = CacheOnboardingConfigurationDataSource(db)
    private val network = NetworkModule()
    /**
     * run keeps the steps in order: StandIns is started and the base url is set before
     * NetworkModule builds the stub for that url.
     */
    private val stub = run {
        StandIns.start()
        BackendConfig.setBaseUrl("localhost")
        network.provideConfigurationServiceStub(logger, network.provideSSLConnectionsFactory(context), context)
    }
    /**
     * One instance serves both the authenticators' user info and the analytics EventMapper.
     */
    private val connectionTypeUtil = ConnectionTypeUtil(network.provideConnectivityManager(context))
    /**
     * Each call builds a separate authenticator over the same stub, typed for the response of the
     * data source it is handed to.
     */
    private fun <T> authenticator() = NetworkCallAuthenticator<T>(
        stub,
        UserInfoFactory(context, DeviceInfoFactory(DeviceInfoUtil(context)), AppVersionNameUtil(context), connectionTypeUtil, AdvertisingIdInfoUtil(context)),
        logger,
    )
    /**
     * Fetches the notification and onboarding configurations and stores them in the caches;
     * preferences and session are passed in alongside.
     */
    val syncRepository = SyncNotificationConfigurationRepository(
        RemoteNotificationConfigurationDataSource(stub, authenticator()),
        RemoteOnboardingConfigurationDataSource(stub, authenticator()),
        onboardingCache, notificationCache, preferences, session,
    )
    val notificationManager = NotificationModule().providesNotificationManager(context)
    val pendingIntentBuilder = PendingIntentBuilder(context)
    val stickyNotificationFactory = StickyNotificationFactory(context, pendingIntentBuilder)
    /**
     * Reads the same caches, preferences and session that syncRepository writes, and turns them
     * into the notification model; the display factory uses Picasso for icons.
     */
    val stickyRepository = StickyNotificationRepository(
        StickyNotificationModelFactory(
            context,
            NotificationDisplayModelFactory(logger, Picasso.Builder(context).build(), ApplicationInfoUtil(context), DeviceInfoUtil(context)),
        ),
        notificationCache, onboardingCache, preferences, session,
    )
    // What the manifest's startup provider does in an app (Robolectric creates providers lazily).
    private val workManager = AppInitializer.getInstance(context).initializeComponent(WorkManagerInitializer::class.java)
    /**
     * The click use case receives this same instance, so a tap can lead to the notification being
     * posted again, which tapRebuilding waits for.
     */
    val notificationUtil = NotificationUtilImpl(
        context, StickyNotificationAlarmScheduler(context), workManager, OneTimeWorkerScheduler(workManager), logger,
        notificationManager, stickyRepository, stickyNotificationFactory,
    )
    /**
     * Analytics work runs on Dispatchers.IO, so events reach StandIns asynchronously, and tests
     * must poll for them with await.
     */
    private val analytics = Analytics(
        EventsRepository(
            EventMapper(connectionTypeUtil, session, preferences), session,
            RemoteEventDataSource(network.provideEventsServiceApi(network.provideRetrofit(network.provideOkHttpClient()))),
            CacheEventsDataSource(db), JsonUtils(),
        ),
        Dispatchers.IO,
    )

    /** What the host's action listener heard, and which screens were asked for. */
    val actions = mutableListOf<String>()
    val screens = mutableListOf<String>()
    /**
     * Each route appends a readable line to screens, so navigateToWebView(u) adds "web u", and a
     * test can compare the whole route list at once.
     */
    private val navigator = object : Navigator {
        override fun navigateToSettings(source: ActivityStartSource) { screens += "settings $source" }
        override fun navigateToSearchBar(actionUrl: String, iconUrl: String) { screens += "search $actionUrl $iconUrl" }
        override fun navigateToWebView(url: String) { screens += "web $url" }
        override fun navigateToCamera() { screens += "camera" }
        override fun navigateToExternalView(url: String) { screens += "external $url" }
        override fun navigateToOnboarding(searchProvider: String) { screens += "onboarding $searchProvider" }
    }
    /**
     * The event bus listener appends every action name to actions, which tests compare in tap
     * order.
     */
    val clickUseCase = NotificationItemClickUseCase(
        navigator,
        analytics,
        ActionToolbarClickEventFactory(UriUtil(), LockScreenActiveCheckerUtil(context.getSystemService(KeyguardManager::class.java)!!)),
        ActionEventBusImpl().apply { setActionEventsListener { actions += it } },
        notificationUtil,
        preferences,
    )

    /**
     * Blocks the caller until the sync finishes, then returns its DomainResult.
     */
    fun sync() = runBlocking { syncRepository.getDomainResult() }

    /** Icons are loaded with Picasso's blocking get(), which refuses the main thread. */
    fun recreateNotification() = runBlocking(Dispatchers.IO) { notificationUtil.recreateNotification() }

    /**
     * Reads from the Robolectric shadow the notification posted under id 100; returns null if none
     * has been posted.
     */
    fun posted(): Notification? = shadowOf(notificationManager).getNotification(100)

    /** The database stays open: events the test no longer waits for may still be written. */
    fun close() {
        (stub.channel as ManagedChannel).shutdownNow()
    }
}

/** Inflates notification views as the system does. */
internal fun RemoteViews.inflate(context: Context): View = apply(context, FrameLayout(context))

/** Taps a view of an inflated notification and returns the intent the started activity receives. */
internal fun View.tap(id: Int): Intent {
    // performClick fires the PendingIntent that RemoteViews.apply bound to the view, and
    // Robolectric records the activity start instead of launching it.
    requireViewById<View>(id).performClick()
    // nextStartedActivity removes the start it returns, so taps made one after another are read
    // back in order.
    return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}

/**
 * Returns null when the intent lacks the extra.
 */
internal fun Intent.item(): NotificationItemModel? = getParcelableExtra("notification_action_clicked")

/**
 * Polls every 50 ms for up to 15 seconds, then fails with IllegalStateException; use it for work
 * that finishes on other threads, such as reposting the notification or sending events.
 */
internal fun await(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "condition not met in time" }
        Thread.sleep(50)
    }
}
