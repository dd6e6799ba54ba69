package com.lanvora.toolbar.sdk

import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient.ERROR_CONNECT
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanvora.toolbar.sdk.features.search.view.SearchBarActivity
import com.lanvora.toolbar.sdk.features.web.view.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandIns

/** The search and web screens as a notification tap opens them, with the stand-ins behind them. */
@RunWith(RobolectricTestRunner::class)
class SearchAndWebScreensTest {
    @Test
    fun theSearchScreenListsTrendsThenSuggestionsAndOpensTheQuery() {
        startToolbar()
        val screen = Robolectric.buildActivity(SearchBarActivity::class.java, tapNotification(R.id.relativeLayout_searchAction)).setup().get()
        val list = screen.requireViewById<RecyclerView>(R.id.recyclerView_search_terms)
        // Reads the rows that are currently laid out each time it is called, so it reflects the
        // latest adapter update.
        fun terms() = (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
        WiredSdk.await("the trends") { terms().isNotEmpty() }
        assertEquals(listOf("football scores", "weather tomorrow", "flights to paris", "movies near me", "recipe for pancakes"), terms())

        val input = screen.requireViewById<EditText>(R.id.editText_search_input)
        "wea".forEach { input.append(it.toString()) }
        // A first row of "weather" means the suggestions for "wea" have replaced the trends.
        WiredSdk.await("the suggestions") { terms().firstOrNull() == "weather" }
        assertEquals(listOf("weather", "weather today", "weather tomorrow"), terms())

        // `setText` replaces the whole query, which narrows the suggestions to one row.
        input.setText("weather today")
        // Also lets the last request end: one still in flight when a test ends keeps the SDK's remote-call lock.
        WiredSdk.await("the suggestion") { terms() == listOf("weather today") }
        // The IME search action submits the current text.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = shadowOf(screen).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, results.component?.className)
        // The space in the query is encoded as %20 in the results URL.
        assertEquals("https://events.toolbar.example/search?q=weather%20today", results.getStringExtra(WebViewActivity.EXTRA_URL))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theWebScreenShowsThePageAnErrorWithRetryLogsItsCloseAndCleansTheCache() {
        // With auto-clean on, destroying the screen must clear the WebView cache, which is checked
        // after the lifecycle ends.
        startToolbar().enableAutoCleanWebViewCache(true)
        // The controller is kept so that pause, stop and destroy can be driven later.
        val controller = Robolectric.buildActivity(WebViewActivity::class.java, tapNotification(R.id.linearLayout_actionItem_one)).setup()
        val screen = controller.get()
        val page = "https://events.toolbar.example/news"
        val web = screen.requireViewById<WebView>(R.id.webView_web)
        // On setup, the screen loaded the URL of the tapped action item.
        assertEquals(page, shadowOf(web).lastLoadedUrl)
        fun text(id: Int) = screen.requireViewById<TextView>(id).text.toString()
        fun shown(id: Int) = screen.requireViewById<View>(id).visibility == View.VISIBLE

        // What the WebView reports while it loads the page.
        val client = shadowOf(web).webViewClient
        // Page started, then progress 40, which is mid-load, so the progress bar must be showing.
        client.onPageStarted(web, page, null)
        shadowOf(web).webChromeClient.onProgressChanged(web, 40)
        // The title comes from the action item and the host from the page URL; the secure icon is
        // visible for this https page.
        assertEquals(listOf("News", "events.toolbar.example"), listOf(text(R.id.textView_web_title), text(R.id.textView_web_host)))
        assertTrue(shown(R.id.progressBar_web) && shown(R.id.imageView_web_secure))
        client.onPageFinished(web, page)
        assertFalse(shown(R.id.progressBar_web))

        // A minimal main-frame GET request for the page, which is needed to call
        // `onReceivedError`.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(page)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        client.onReceivedError(web, request, object : WebResourceError() {
            override fun getErrorCode() = ERROR_CONNECT
            override fun getDescription() = "net::ERR_CONNECTION_REFUSED"
        })
        assertTrue(shown(R.id.constraintLayout_web_error))
        // A connection error shows the no-connection header.
        assertEquals(screen.getString(R.string.ribbon_web_no_connection_header), text(R.id.textView_web_header))
        screen.requireViewById<View>(R.id.button_web_retry).performClick()
        // Retry reloads exactly once and hides the error view.
        assertEquals(1, shadowOf(web).reloadInvocations)
        assertFalse(shown(R.id.constraintLayout_web_error))

        screen.requireViewById<View>(R.id.imageButton_web_close).performClick()
        assertTrue(screen.isFinishing)
        // `isFinishing` alone does not run onDestroy in Robolectric; the cache is cleared only
        // after the controller destroys the activity.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(web).wasClearCacheCalled())
        // Takes the parameters of the first page-close event the endpoint received, or null before
        // it arrives.
        fun closeEvent() = StandIns.receivedEvents().firstOrNull { it["name"].asString == "c_page_close" }?.getAsJsonObject("parameters")
        WiredSdk.await("the page-close event") { closeEvent() != null }
        // The event records the item id, the scheme-plus-host, the path and that the close button
        // caused it.
        assertEquals(listOf("news", "https://events.toolbar.example", "/news", "close_button"), listOf("id", "host", "path", "source").map { closeEvent()!![it].asString })
    }
}
