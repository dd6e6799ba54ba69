/*
 * Drives NetworkRepository.getFromRemote against gRPC stubs that NetworkModule builds for the base
 * url in BackendConfig. It checks how the token and installation id kept in CacheSessionDataSource
 * are obtained and then reused. Every remote data source gets its own NetworkCallAuthenticator,
 * but all of them share the one session store, so the token the first call stores is the one later
 * calls rely on. StandIns is started before each test and is queried afterwards for the
 * authentication it last saw. Every channel a test opens is collected so tearDown can shut it, and
 * the global base url is reset.
 */
package com.lanvora.toolbar.sdk.data.network

import android.content.Context
import android.provider.Settings
import com.lanvora.toolbar.sdk.core.utils.DeviceInfoUtil
import com.lanvora.toolbar.sdk.data.DomainResult
import com.lanvora.toolbar.sdk.data.NetworkRepository
import com.lanvora.toolbar.sdk.data.cache.CacheSessionDataSource
import com.lanvora.toolbar.sdk.data.cache.di.CacheModule
import com.lanvora.toolbar.sdk.data.network.authentication.NetworkCallAuthenticator
import com.lanvora.toolbar.sdk.data.network.authentication.model.DomainResultFailureReason
import com.lanvora.toolbar.sdk.data.network.datasource.onboarding.RemoteOnboardingConfigurationDataSource
import com.lanvora.toolbar.sdk.data.network.datasource.search.AutoCompleteSuggestionsDataSource
import com.lanvora.toolbar.sdk.data.network.datasource.search.TrendingSearchTermsDataSource
import com.lanvora.toolbar.sdk.data.network.datasource.toolbar.RemoteNotificationConfigurationDataSource
import com.lanvora.toolbar.sdk.data.network.datasource.toolbar.RemoteSettingsConfigurationDataSource
import com.lanvora.toolbar.sdk.data.network.di.NetworkModule
import com.lanvora.toolbar.sdk.data.network.factories.DeviceInfoFactory
import com.lanvora.toolbar.sdk.data.network.factories.UserInfoFactory
import com.lanvora.toolbar.sdk.data.network.utils.AdvertisingIdInfoUtil
import com.lanvora.toolbar.sdk.data.network.utils.AppVersionNameUtil
import com.lanvora.toolbar.sdk.data.network.utils.ConnectionTypeUtil
import com.lanvora.toolbar.sdk.logging.DebugLogTagger
import com.lanvora.toolbar.sdk.logging.LogOutputDelegate
import com.lanvora.toolbar.sdk.logging.LogTagFormatter
import com.lanvora.toolbar.sdk.logging.ToolbarLoggerImpl
import io.grpc.ManagedChannel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StandIns
import toolbarservice.ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub

@RunWith(RobolectricTestRunner::class)
class NetworkRepositoryTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val logger = ToolbarLoggerImpl(LogOutputDelegate(), DebugLogTagger(LogTagFormatter()))
    private val session = CacheSessionDataSource(CacheModule().provideSessionSharedPrefs(context))
    /**
     * The repository and the assertions share one session, which is how the tests watch the token
     * and installation id change.
     */
    private val repository = NetworkRepository(session)
    /**
     * Every channel opened by stub() is added here for tearDown.
     */
    private val channels = mutableListOf<ManagedChannel>()

    @Before
    fun setUp() {
        StandIns.start()
        // A real device always has one; Robolectric's has none until set.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // These are the credentials used when no token is stored; authentication.appId is later
        // checked against the saved app id, and replacing the key in the second test makes
        // authentication fail.
        session.saveAppId("demo-app")
        session.savePublisherKey("demo-secret")
    }

    @After
    fun tearDown() {
        // shutdownNow cancels any calls still in flight instead of waiting for them to finish.
        channels.forEach { it.shutdownNow() }
        // BackendConfig holds global state, so the url is reset before the next test builds a
        // stub.
        BackendConfig.setBaseUrl("")
    }

    /** The stub the SDK injects: built by NetworkModule for BackendConfig's base url. */
    private fun stub(baseUrl: String = "localhost"): ToolbarServiceAPICoroutineStub {
        // The url is set before NetworkModule builds the stub, which is how the second test aims a
        // later stub at an address with nothing listening.
        BackendConfig.setBaseUrl(baseUrl)
        val module = NetworkModule()
        return module.provideConfigurationServiceStub(logger, module.provideSSLConnectionsFactory(context), context)
            .also { channels += it.channel as ManagedChannel }
    }

    /**
     * Real device, app version, connection and advertising-id helpers feed the user info, so what
     * StandIns records reflects the Robolectric device and package.
     */
    private fun <T> authenticator(stub: ToolbarServiceAPICoroutineStub) = NetworkCallAuthenticator<T>(
        stub,
        UserInfoFactory(
            context,
            DeviceInfoFactory(DeviceInfoUtil(context)),
            AppVersionNameUtil(context),
            ConnectionTypeUtil(NetworkModule().provideConnectivityManager(context)),
            AdvertisingIdInfoUtil(context),
        ),
        logger,
    )

    private fun notificationSource(stub: ToolbarServiceAPICoroutineStub) =
        RemoteNotificationConfigurationDataSource(stub, authenticator(stub))

    /**
     * Unwraps a DomainResult.Success, or fails the test with the actual result in the message,
     * such as a Failure carrying NETWORK_FAILURE.
     */
    private fun <T> success(result: DomainResult<T>): T =
        (result as? DomainResult.Success ?: throw AssertionError("Expected a success: $result")).value

    @Test
    fun firstCallOpensSessionAndLaterCallsReuseItForEveryConfiguration() = runBlocking {
        val stub = stub()

        val notification = success(repository.getFromRemote(notificationSource(stub)))
        assertEquals("config-demo-1", notification.configId)
        assertEquals(4, notification.shortcutsCount)
        // The session held no token before this first call, so these non-empty values show that
        // the call itself authenticated and stored them.
        val token = session.getAuthToken()
        val installationId = session.getInstallationId()
        assertNotEquals("", token)
        assertNotEquals("", installationId)
        val authentication = StandIns.lastAuthentication()!!
        assertEquals("demo-app", authentication.appId)
        assertEquals(context.packageName, authentication.userInfo.appPackageName)
        // Under Robolectric, the recorded user info is expected to carry no advertising info.
        assertFalse(authentication.userInfo.hasAdvertisingInfo())

        val onboarding = success(repository.getFromRemote(RemoteOnboardingConfigurationDataSource(stub, authenticator(stub))))
        assertEquals("Your toolbar, always at hand", onboarding.screenInfo.headerLabel)
        assertEquals(3, onboarding.screenInfo.checkItemsCount)
        val settings = success(repository.getFromRemote(RemoteSettingsConfigurationDataSource(stub, authenticator(stub))))
        assertEquals(listOf("privacy", "terms"), settings.linksList.map { it.id })
        // The suggestions source takes its query from the keyword property rather than from a call
        // argument, so keyword must be set before getFromRemote.
        val suggestions = AutoCompleteSuggestionsDataSource(stub, authenticator(stub)).apply { keyword = "weather t" }
        assertEquals(
            listOf("weather today", "weather tomorrow"),
            success(repository.getFromRemote(suggestions)).suggestionsList.map { it.value },
        )
        val trends = success(repository.getFromRemote(TrendingSearchTermsDataSource(stub, authenticator(stub))))
        assertEquals("football scores", trends.trendsList.first().title)

        // No new session was opened by the later calls.
        assertEquals(token, session.getAuthToken())
        assertEquals(installationId, session.getInstallationId())
    }

    @Test
    fun forgottenTokenReauthenticatesAndUnknownCredentialsOrNoServerFail() = runBlocking {
        val stub = stub()
        success(repository.getFromRemote(notificationSource(stub)))
        val oldToken = session.getAuthToken()

        // After forgetTokens, the stored token no longer works; the call still succeeds and the
        // stored token changes, so getFromRemote authenticated again within that same call.
        StandIns.forgetTokens()
        assertEquals("config-demo-1", success(repository.getFromRemote(notificationSource(stub))).configId)
        val newToken = session.getAuthToken()
        assertNotEquals(oldToken, newToken)
        // The new session is used as is by the next call.
        success(repository.getFromRemote(notificationSource(stub)))
        assertEquals(newToken, session.getAuthToken())

        // With the token cleared, the next call must authenticate from scratch, and the wrong key
        // makes that fail.
        session.clearToken()
        session.savePublisherKey("wrong-secret")
        assertEquals(
            DomainResult.Failure<Any>(DomainResultFailureReason.UNAUTHENTICATED),
            repository.getFromRemote(notificationSource(stub)),
        )
        // A failed authentication leaves no token behind.
        assertEquals("", session.getAuthToken())

        // Nothing listens on this loopback address.
        session.savePublisherKey("demo-secret")
        // With the correct key restored, credentials are ruled out, so NETWORK_FAILURE can only
        // come from the unreachable address.
        val noServer = stub("127.0.0.254")
        assertEquals(
            DomainResult.Failure<Any>(DomainResultFailureReason.NETWORK_FAILURE),
            repository.getFromRemote(notificationSource(noServer)),
        )
    }
}
