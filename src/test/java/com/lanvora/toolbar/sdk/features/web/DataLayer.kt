/*
 * Wires the SDK's cache, network, logging and analytics objects together for Robolectric tests,
 * against the local gRPC service and events endpoint that StandIns starts. The properties
 * initialize top to bottom, and that order is what the setup relies on: the context gets an
 * ANDROID_ID before anything reads it, the session already holds its app id and key when later
 * objects receive it, and StandIns.start and setBaseUrl run before the configuration client is
 * built. Tests use stub and authenticator for configuration calls and analytics for events. They
 * then use await or awaitEvent to pump the main looper until an asynchronous effect shows up.
 */
package com.lanvora.toolbar.sdk.features.web

import android.app.KeyguardManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.room.Room
import com.lanvora.toolbar.sdk.analytics.Analytics
import com.lanvora.toolbar.sdk.analytics.repository.EventMapper
import com.lanvora.toolbar.sdk.analytics.repository.EventsRepository
import com.lanvora.toolbar.sdk.core.utils.DeviceInfoUtil
import com.lanvora.toolbar.sdk.core.utils.LockScreenActiveCheckerUtil
import com.lanvora.toolbar.sdk.data.cache.CacheEventsDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheSessionDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheUserPreferencesDataSource
import com.lanvora.toolbar.sdk.data.cache.di.CacheModule
import com.lanvora.toolbar.sdk.data.cache.room.ToolbarDatabase
import com.lanvora.toolbar.sdk.data.network.BackendConfig
import com.lanvora.toolbar.sdk.data.network.authentication.NetworkCallAuthenticator
import com.lanvora.toolbar.sdk.data.network.datasource.events.RemoteEventDataSource
import com.lanvora.toolbar.sdk.data.network.di.NetworkModule
import com.lanvora.toolbar.sdk.data.network.factories.DeviceInfoFactory
import com.lanvora.toolbar.sdk.data.network.factories.UserInfoFactory
import com.lanvora.toolbar.sdk.data.network.utils.AdvertisingIdInfoUtil
import com.lanvora.toolbar.sdk.data.network.utils.AppVersionNameUtil
import com.lanvora.toolbar.sdk.data.network.utils.ConnectionTypeUtil
import com.lanvora.toolbar.sdk.data.network.utils.JsonUtils
import com.lanvora.toolbar.sdk.logging.DebugLogTagger
import com.lanvora.toolbar.sdk.logging.LogOutputDelegate
import com.lanvora.toolbar.sdk.logging.LogTagFormatter
import com.lanvora.toolbar.sdk.logging.ToolbarLoggerImpl
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/**
 * The data layer joined by hand as the SDK's modules join it (the Dagger component comes later),
 * holding the stand-in's demo app credentials and talking to the running stand-ins.
 */
internal class DataLayer {
    val context: Context = RuntimeEnvironment.getApplication().also {
        // A real device always has one; Robolectric's has none until set.
        Settings.Secure.putString(it.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
    }
    val logger = ToolbarLoggerImpl(LogOutputDelegate(), DebugLogTagger(LogTagFormatter()))
    /**
     * Each CacheModule() is a new module instance; the session preferences get their app id and
     * key inside apply, so EventMapper and EventsRepository below never see an empty session.
     */
    val session = CacheSessionDataSource(CacheModule().provideSessionSharedPrefs(context)).apply {
        saveAppId("demo-app")
        savePublisherKey("demo-secret")
    }
    val userPreferences = CacheUserPreferencesDataSource(CacheModule().provideUserPreferenceSharedPrefs(context))
    /**
     * An in-memory database starts empty for every DataLayer, so nothing cached by one test
     * reaches another.
     */
    val database: ToolbarDatabase = Room.inMemoryDatabaseBuilder(context, ToolbarDatabase::class.java).build()
    private val network = NetworkModule()
    val stub = run {
        // StandIns.start returns at once when its shared "started" flag is set, so creating many
        // DataLayer instances starts the servers only once per JVM.
        StandIns.start()
        BackendConfig.setBaseUrl("localhost")
        network.provideConfigurationServiceStub(logger, network.provideSSLConnectionsFactory(context), context)
    }
    val lockScreen = LockScreenActiveCheckerUtil(context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager)
    private val connectionType = ConnectionTypeUtil(network.provideConnectivityManager(context))
    private val userInfo = UserInfoFactory(
        context, DeviceInfoFactory(DeviceInfoUtil(context)), AppVersionNameUtil(context), connectionType, AdvertisingIdInfoUtil(context),
    )
    /**
     * Events go out through the Retrofit client on Dispatchers.IO, so a test cannot check the
     * endpoint right after a call and has to poll with awaitEvent.
     */
    val analytics = Analytics(
        EventsRepository(
            EventMapper(connectionType, session, userPreferences),
            session,
            RemoteEventDataSource(network.provideEventsServiceApi(network.provideRetrofit(network.provideOkHttpClient()))),
            CacheEventsDataSource(database),
            JsonUtils(),
        ),
        Dispatchers.IO,
    )

    /**
     * Every call builds a new authenticator, but all of them share the same stub, userInfo and
     * logger.
     */
    fun <T> authenticator() = NetworkCallAuthenticator<T>(stub, userInfo, logger)

    /** Runs the main looper until [done] holds (coroutines resume there), or fails after 10 s. */
    fun await(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            // fail throws an AssertionError, so a timeout ends the loop and the test.
            if (System.currentTimeMillis() > end) fail("Timed out waiting for $what")
            // idle runs every task queued on the main looper, letting continuations posted there
            // resume; the 20 ms sleep gives IO threads time. A condition that turns true after
            // about 200 ms is met after roughly ten passes.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Waits for the stand-in to have received an event [name] whose parameters match [params]. */
    fun awaitEvent(name: String, vararg params: Pair<String, Any>): JsonObject {
        var found: JsonObject? = null
        await("event $name $params") {
            // Every poll rereads all received events and takes the first match. Values are
            // compared as strings, so false matches "false", and a missing parameter key gives
            // null, which never matches.
            found = StandIns.receivedEvents().firstOrNull { event ->
                event["name"].asString == name && params.all { (key, value) -> event["parameters"].asJsonObject[key]?.asString == value.toString() }
            }
            found != null
        }
        // await returns only after done has seen a non-null match, so found is set at this point.
        return found!!
    }
}
