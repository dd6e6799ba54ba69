/*
 * Drives WebViewModel through the callbacks a WebView would send (start, progress ticks, finish,
 * errors, close) and checks both the state it exposes and the analytics events the local endpoint
 * receives. viewModel() first fills the in-memory database by running the
 * notification-configuration sync against the local gRPC service. WebLocationsRepository then has
 * named items to match page URLs against. The last test builds its own database whose queries run
 * on one thread, to show that the first locations load does not hold that thread while it waits.
 */
package com.lanvora.toolbar.sdk.features.web

import android.webkit.WebViewClient.ERROR_HOST_LOOKUP
import android.webkit.WebViewClient.ERROR_UNKNOWN
import androidx.room.Room
import com.lanvora.toolbar.sdk.data.DomainResult
import com.lanvora.toolbar.sdk.data.cache.CacheNotificationConfigurationDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheOnboardingConfigurationDataSource
import com.lanvora.toolbar.sdk.data.cache.room.ToolbarDatabase
import com.lanvora.toolbar.sdk.data.network.datasource.onboarding.RemoteOnboardingConfigurationDataSource
import com.lanvora.toolbar.sdk.data.network.datasource.toolbar.RemoteNotificationConfigurationDataSource
import com.lanvora.toolbar.sdk.features.notification.model.repository.SyncNotificationConfigurationRepository
import com.lanvora.toolbar.sdk.features.web.model.analytics.WebViewCloseSource
import com.lanvora.toolbar.sdk.features.web.model.repository.WebLocationFactory
import com.lanvora.toolbar.sdk.features.web.model.repository.WebLocationsRepository
import com.lanvora.toolbar.sdk.features.web.model.repository.models.WebLocation
import com.lanvora.toolbar.sdk.features.web.viewmodel.WebEventsFactory
import com.lanvora.toolbar.sdk.features.web.viewmodel.WebViewModel
import com.lanvora.toolbar.sdk.features.web.viewmodel.WebViewReducer
import com.lanvora.toolbar.sdk.features.web.viewmodel.WebViewState
import com.lanvora.toolbar.sdk.features.web.viewmodel.utils.UrlUtils
import com.lanvora.toolbar.sdk.features.web.viewmodel.utils.WebLocationUtils
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebViewModelTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own DataLayer,
     * database and session. Nothing here clears the events StandIns has received, though, and
     * those are shared across the JVM.
     */
    private val data = DataLayer()

    /** The configuration the stand-in serves, cached the way the notification sync caches it. */
    private fun viewModel(): WebViewModel {
        val cache = CacheNotificationConfigurationDataSource(data.database)
        // runBlocking makes the cache full before WebViewModel is built. The returned domain
        // result is not checked, so a failed sync shows up only as missing titles in the
        // assertions that follow.
        runBlocking {
            SyncNotificationConfigurationRepository(
                RemoteNotificationConfigurationDataSource(data.stub, data.authenticator()),
                RemoteOnboardingConfigurationDataSource(data.stub, data.authenticator()),
                CacheOnboardingConfigurationDataSource(data.database),
                cache,
                data.userPreferences,
                data.session,
            ).getDomainResult()
        }
        return WebViewModel(
            data.logger,
            WebViewReducer(),
            WebLocationsRepository(cache, WebLocationFactory(), data.logger),
            WebEventsFactory(data.lockScreen, UrlUtils()),
            data.analytics,
            WebLocationUtils(),
            data.session,
        )
    }

    @Test
    fun pageOfConfiguredItemGetsItsTitleAndLoadAndCloseEventsReachTheEndpoint() {
        val model = viewModel()
        val host = "events.toolbar.example"

        // Before any URL arrives, the state is an empty PageLoading.
        model.onStartedLoading()
        assertEquals(WebViewState.PageLoading(), model.state.value)
        model.onProgressChange("https://$host/news/", 40)
        // The tick's "/news/" is shown as "/news", and the title comes from the configured item.
        // The fourth value is true here and false for the unnamed http page below.
        assertEquals(WebViewState.PageLoading("News", "https://$host/news", host, true, 40), model.state.value)
        assertFalse(model.isSearchPage)
        model.onFinishedLoading()
        // Finishing keeps the title, URL and host of PageLoading and drops the progress.
        assertEquals(WebViewState.PageLoaded("News", "https://$host/news", host, true), model.state.value)
        // A later tick for the same page only refreshes what is shown; it does not restart loading.
        model.onProgressChange("https://$host/news", 100)
        assertEquals(WebViewState.PageLoaded("News", "https://$host/news", host, true), model.state.value)
        // The close event awaited at the end carries "back_button" and the news page that was
        // shown when onClose ran.
        model.onClose(WebViewCloseSource.BACK_BUTTON)

        // The search bar's provider page is a search page, whatever the query.
        model.onStartedLoading()
        model.onProgressChange("https://$host/search?q=tennis", 10)
        assertTrue(model.isSearchPage)
        assertEquals(WebViewState.PageLoading("Search the web", "https://$host/search?q=tennis", host, true, 10), model.state.value)
        // A page no item names has no title and is no search page.
        model.onProgressChange("http://other.example/a", 20)
        assertFalse(model.isSearchPage)
        assertEquals(WebViewState.PageLoading("", "http://other.example/a", "other.example", false, 20), model.state.value)

        // onFinishedLoading ran only once, for the news page, yet a load-finish event is also
        // expected for the search page. No event is awaited for the unnamed page.
        data.awaitEvent("c_page_loadfinish", "id" to "news", "host" to "https://$host", "path" to "/news", "device_locked" to false)
        data.awaitEvent("c_page_loadfinish", "id" to "search the web", "path" to "/search?q=tennis")
        data.awaitEvent("c_page_close", "id" to "news", "host" to "https://$host", "path" to "/news", "source" to "back_button")
    }

    @Test
    fun errorsStayUntilRetryOrNewLoad() {
        val model = viewModel()
        val url = "https://events.toolbar.example/weather"
        model.onStartedLoading()
        model.onProgressChange(url, 30)

        // Only a main-frame failure counts; a host lookup failure is a connection error.
        model.onReceivedError(ERROR_UNKNOWN, false)
        assertEquals(WebViewState.PageLoading("Weather", url, "events.toolbar.example", true, 30), model.state.value)
        model.onReceivedError(ERROR_HOST_LOOKUP, true)
        // NoConnectionError carries no page details; they come back only from the ticks after a
        // retry.
        assertEquals(WebViewState.NoConnectionError, model.state.value)
        // The finish and ticks that follow a failure leave the error on screen.
        model.onFinishedLoading()
        model.onProgressChange(url, 100)
        assertEquals(WebViewState.NoConnectionError, model.state.value)

        model.startReloadingIfInErrorState()
        // Reloading starts empty, like PageLoading, and the next tick fills in the title, URL,
        // host and progress 60.
        assertEquals(WebViewState.ReloadingFromError(), model.state.value)
        model.onStartedLoading()
        model.onProgressChange(url, 60)
        assertEquals(WebViewState.ReloadingFromError("Weather", url, "events.toolbar.example", true, 60), model.state.value)
        model.onFinishedLoading()
        assertEquals(WebViewState.PageLoaded("Weather", url, "events.toolbar.example", true), model.state.value)
        // From PageLoaded this call changes nothing, because it acts only in an error state.
        model.startReloadingIfInErrorState()
        assertEquals(WebViewState.PageLoaded("Weather", url, "events.toolbar.example", true), model.state.value)

        // Any other code is a general error, and a new page load also leaves it.
        model.onReceivedError(ERROR_UNKNOWN, true)
        assertEquals(WebViewState.GeneralError, model.state.value)
        // A new load leaves GeneralError at once and shows an empty PageLoading.
        model.onStartedLoading()
        assertEquals(WebViewState.PageLoading(), model.state.value)
    }

    @Test
    fun firstLocationsLoadSuspendsAndLeavesItsThreadToTheQuery() {
        // One thread serves both the caller and the database's queries, as a limited dispatcher would.
        val thread = Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } }
        val database = Room.inMemoryDatabaseBuilder(data.context, ToolbarDatabase::class.java).setQueryExecutor(thread).build()
        val repository = WebLocationsRepository(CacheNotificationConfigurationDataSource(database), WebLocationFactory(), data.logger)
        // The caller runs on the same single thread as Room's queries. If getDomainResult blocked
        // that thread while waiting for its query, the query could never run and the await below
        // would time out.
        val result = CoroutineScope(thread.asCoroutineDispatcher()).async { repository.getDomainResult() }
        // On timeout withTimeoutOrNull gives null, which fails assertEquals instead of hanging.
        // The fresh database holds no configuration, so an empty Success is expected.
        assertEquals(DomainResult.Success(emptyList<WebLocation>()), runBlocking { withTimeoutOrNull(10_000) { result.await() } })
    }
}
