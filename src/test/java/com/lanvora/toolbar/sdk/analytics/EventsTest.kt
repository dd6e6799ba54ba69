package com.lanvora.toolbar.sdk.analytics

import android.content.Context
import androidx.room.Room
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.lanvora.toolbar.sdk.analytics.repository.EventMapper
import com.lanvora.toolbar.sdk.analytics.repository.EventsRepository
import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.data.cache.CacheEventsDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheSessionDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheUserPreferencesDataSource
import com.lanvora.toolbar.sdk.data.cache.di.CacheModule
import com.lanvora.toolbar.sdk.data.cache.room.ToolbarDatabase
import com.lanvora.toolbar.sdk.data.network.BackendConfig
import com.lanvora.toolbar.sdk.data.network.datasource.events.RemoteEventDataSource
import com.lanvora.toolbar.sdk.data.network.di.NetworkModule
import com.lanvora.toolbar.sdk.data.network.utils.ConnectionTypeUtil
import com.lanvora.toolbar.sdk.data.network.utils.JsonUtils
import com.lanvora.toolbar.sdk.logging.DebugLogTagger
import com.lanvora.toolbar.sdk.logging.LogOutputDelegate
import com.lanvora.toolbar.sdk.logging.LogTagFormatter
import com.lanvora.toolbar.sdk.logging.ToolbarLoggerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import stubs.StandIns
import toolbarservice.ToolbarServiceApi.AuthenticateRequest

@RunWith(RobolectricTestRunner::class)
class EventsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val logger = ToolbarLoggerImpl(LogOutputDelegate(), DebugLogTagger(LogTagFormatter()))

    /**
     * A test event; its overrides carry the fields that `with` fills in, which show up in the sent
     * parameters checked below.
     */
    private data class TapEvent(
        @SerializedName("id") val id: String,
        @SerializedName("connection_type") override val connectionType: String? = null,
        @SerializedName("config_id") override var configId: String? = null,
        @SerializedName("toolbar_config") override var ribbonType: String? = null,
    ) : AnalyticsEvent {
        // Gson skips transient fields, so the name is not serialized into the parameters.
        @Transient
        override val eventName = "c_test_tap"

        override fun with(connectionType: String, configId: String, ribbonType: String) =
            copy(connectionType = connectionType, configId = configId, ribbonType = ribbonType)
    }

    @Test
    fun `events go out newest first with the cached ones, wait in the cache offline, and a rejected token drops both`() {
        StandIns.start()
        val cacheModule = CacheModule()
        val session = CacheSessionDataSource(cacheModule.provideSessionSharedPrefs(context))
        val preferences = CacheUserPreferencesDataSource(cacheModule.provideUserPreferenceSharedPrefs(context))
        // An in-memory database, so the cache starts empty and nothing is persisted.
        val cache = CacheEventsDataSource(Room.inMemoryDatabaseBuilder(context, ToolbarDatabase::class.java).build())
        val network = NetworkModule()
        val mapper = EventMapper(ConnectionTypeUtil(network.provideConnectivityManager(context)), session, preferences)
        val remote = RemoteEventDataSource(network.provideEventsServiceApi(network.provideRetrofit(network.provideOkHttpClient())))
        val analytics = Analytics(EventsRepository(mapper, session, remote, cache, JsonUtils()), Dispatchers.IO)
        // The base URL is set before the stub is built from it.
        BackendConfig.setBaseUrl("localhost")
        val stub = network.provideConfigurationServiceStub(logger, network.provideSSLConnectionsFactory(context), context)
        val token = runBlocking {
            stub.authenticate(AuthenticateRequest.newBuilder().setAppId("demo-app").setAppSecret("demo-secret").build()).authToken
        }
        fun ids(events: List<JsonObject>) = events.map { it["parameters"].asJsonObject["id"].asString }
        fun cached() = ids(runBlocking { cache.getLatestEvents() }.map { JsonParser.parseString(it.eventJson).asJsonObject })
        fun received() = StandIns.receivedEvents().filter { it["name"].asString == "c_test_tap" }
        // Sets the config id that the sent events must carry.
        session.saveConfigId("config-demo-1")

        // No token has been saved yet, so event 1 stays in the cache.
        analytics.logEvent(TapEvent("1"))
        await { cached() == listOf("1") }
        session.saveToken(token)
        // With the endpoint down, event 2 is cached ahead of event 1, newest first.
        StandIns.stopEventsEndpoint()
        analytics.logEvent(TapEvent("2"))
        await { cached() == listOf("2", "1") }
        StandIns.startEventsEndpoint()
        // Once the endpoint is back, event 3 goes out followed by the cached 2 and 1, and the
        // cache empties.
        analytics.logEvent(TapEvent("3"))
        await { ids(received()) == listOf("3", "2", "1") && cached().isEmpty() }
        val parameters = received().first()["parameters"].asJsonObject
        assertEquals("config-demo-1", parameters["config_id"].asString)
        // With no stored preference, the toolbar type is STANDARD.
        assertEquals("STANDARD", parameters["toolbar_config"].asString)
        assertTrue(parameters.has("connection_type"))
        assertEquals(token, session.getAuthToken())

        StandIns.stopEventsEndpoint()
        // Event 4 is cached alone, because the earlier events were removed after they were sent.
        analytics.logEvent(TapEvent("4"))
        await { cached() == listOf("4") }
        StandIns.startEventsEndpoint()
        session.saveToken("token-never-issued")
        analytics.logEvent(TapEvent("5"))
        await { session.getAuthToken().isEmpty() && cached().isEmpty() }
        // The endpoint received only events 3, 2 and 1.
        assertEquals(listOf("3", "2", "1"), ids(received()))
    }

    @Test
    fun `log mode decides what is written, while errors and warnings always reach the callback`() {
        val errors = mutableListOf<Pair<String, Throwable?>>()
        logger.setErrorsCallback { text, error -> errors += text to error }
        // Reads and then clears ShadowLog, keeping only lines tagged LanvoraToolbar or with tags
        // starting with EventsTest.
        fun written() = ShadowLog.getLogs().map { "${it.tag}/${it.msg}" }.also { ShadowLog.clear() }
            .filter { it.startsWith("LanvoraToolbar/") || it.startsWith("EventsTest") }
        ShadowLog.clear()

        // In the default mode only the warning is written.
        logger.d("d"); logger.hd("hd"); logger.w("w")
        assertEquals(listOf("LanvoraToolbar/w"), written())
        // Enabled without debug: hd and i are written, d is not.
        logger.setLogMode(isDebug = false, isEnabled = true)
        logger.d("d"); logger.hd("hd"); logger.i("i")
        assertEquals(listOf("LanvoraToolbar/hd", "LanvoraToolbar/i"), written())
        // Debug without enabled: v and both e calls are written with tags beginning "EventsTest:".
        logger.setLogMode(isDebug = true, isEnabled = false)
        val error = IllegalStateException()
        logger.v("v"); logger.e("e", error); logger.e("e")
        assertEquals(List(3) { "EventsTest" }, written().map { it.substringBefore(":") })
        // The callback received the warning and both errors, across all the modes.
        assertEquals(listOf("w" to null, "e" to error, "e" to null), errors)
        // With both flags off, hd and i write nothing.
        logger.setLogMode(isDebug = false, isEnabled = false)
        logger.hd("hd"); logger.i("i")
        assertEquals(emptyList<String>(), written())
    }

    /**
     * Polls for up to 15 seconds without idling the looper, since the events run on
     * Dispatchers.IO; throws IllegalStateException on timeout.
     */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "condition not met in time" }
            Thread.sleep(50)
        }
    }
}
