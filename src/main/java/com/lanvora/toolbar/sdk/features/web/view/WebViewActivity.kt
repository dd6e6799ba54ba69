/*
 * An in-app browser screen. WebViewClient and WebChromeClient callbacks are forwarded to
 * WebViewModel as loading events, and the view model's state is drawn back onto the header,
 * progress bar and error overlay. URLs the view model treats as deep links never load in the
 * WebView. They go to the navigator instead, after a keyguard dismissal is requested when the lock
 * screen is up. Back walks the page history before closing.
 */
package com.lanvora.toolbar.sdk.features.web.view

import android.app.KeyguardManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.core.di.DaggerLibraryActivity
import com.lanvora.toolbar.sdk.core.di.modules.ViewModelFactory
import com.lanvora.toolbar.sdk.core.navigation.Navigator
import com.lanvora.toolbar.sdk.core.utils.LockScreenActiveCheckerUtil
import com.lanvora.toolbar.sdk.features.web.R
import com.lanvora.toolbar.sdk.features.web.databinding.RibbonLayoutWebErrorBinding
import com.lanvora.toolbar.sdk.features.web.model.analytics.WebViewCloseSource
import com.lanvora.toolbar.sdk.features.web.viewmodel.WebViewModel
import com.lanvora.toolbar.sdk.features.web.viewmodel.WebViewState
import javax.inject.Inject

/**
 * Shows the page it is started with ([EXTRA_URL]) and renders the web view model's state: title,
 * host and progress while a page loads, the error view with its retry button after a failure.
 */
class WebViewActivity : DaggerLibraryActivity() {

    @Inject
    lateinit var logger: ToolbarLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var lockScreenActiveCheckerUtil: LockScreenActiveCheckerUtil

    @Inject
    lateinit var keyguardManager: KeyguardManager

    @Inject
    lateinit var navigator: Navigator

    private lateinit var viewModel: WebViewModel
    private lateinit var webView: WebView
    private lateinit var titleView: TextView
    private lateinit var hostView: TextView
    private lateinit var secureIcon: ImageView
    private lateinit var progressBar: ProgressBar
    private lateinit var errorBinding: RibbonLayoutWebErrorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opened from a notification on the lock screen, the page shows over it.
        setShowWhenLocked(lockScreenActiveCheckerUtil.isLockScreenActive())
        setContentView(R.layout.ribbon_activity_web)
        // The view model and its state survive recreation, but onCreate loads the start URL again
        // into the new WebView.
        viewModel = ViewModelProvider(this, viewModelFactory)[WebViewModel::class.java]

        webView = ActivityCompat.requireViewById(this, R.id.webView_web)
        titleView = ActivityCompat.requireViewById(this, R.id.textView_web_title)
        hostView = ActivityCompat.requireViewById(this, R.id.textView_web_host)
        secureIcon = ActivityCompat.requireViewById(this, R.id.imageView_web_secure)
        progressBar = ActivityCompat.requireViewById(this, R.id.progressBar_web)
        // The error overlay is an included layout bound in place; render hides it first for every
        // state.
        errorBinding = RibbonLayoutWebErrorBinding.bind(ActivityCompat.requireViewById(this, R.id.constraintLayout_web_error))

        ActivityCompat.requireViewById<View>(this, R.id.imageButton_web_close).setOnClickListener { close(WebViewCloseSource.CLOSE_BUTTON) }
        // The view model learns of the retry before the reload begins, so its state is updated
        // ahead of the onPageStarted that follows.
        errorBinding.buttonWebRetry.setOnClickListener {
            viewModel.startReloadingIfInErrorState()
            webView.reload()
        }
        // Registered with this activity as lifecycle owner and always enabled, so it replaces the
        // default back behaviour for the whole life of the screen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (webView.canGoBack()) webView.goBack() else close(WebViewCloseSource.BACK_BUTTON)
            }
        })

        // JavaScript and DOM storage are turned on so that script-driven pages using web storage
        // work.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Returning false lets the WebView load the URL itself. Returning true tells it the
            // app handled the URL, so the current page stays.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (!viewModel.isDeepLink(request.url)) return false
                openDeepLink(request.url.toString())
                return true
            }

            // Fires for each main-frame navigation, so going back in history also restarts the
            // loading state.
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) = viewModel.onStartedLoading()

            override fun onPageFinished(view: WebView, url: String?) = viewModel.onFinishedLoading()

            // Also fires for subresources. isForMainFrame is passed along so the view model can
            // tell a failed page from a failed image.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) =
                viewModel.onReceivedError(error.errorCode, request.isForMainFrame)
        }
        webView.webChromeClient = object : WebChromeClient() {
            // Progress runs from 0 to 100 and arrives with the WebView's current URL, from which
            // the host and https flag are derived.
            override fun onProgressChanged(view: WebView, newProgress: Int) =
                viewModel.onProgressChange(view.url, newProgress)
        }
        viewModel.state.observe(this) { render(it) }

        // A missing extra becomes an empty string rather than null.
        val url = intent.getStringExtra(EXTRA_URL).orEmpty()
        if (viewModel.isDeepLink(Uri.parse(url))) {
            // Nothing to show here: the link belongs to another app.
            openDeepLink(url)
            // Finishing inside onCreate means this screen is never shown.
            finish()
        } else {
            webView.loadUrl(url)
        }
    }

    override fun onDestroy() {
        // The host asked (enableAutoCleanWebViewCache) for the WebView cache to go as the screen closes.
        if (isFinishing && viewModel.isAutoCleanCacheEnabled()) {
            // Passing true also deletes the disk files, not only the in-memory cache; isFinishing
            // keeps a rotation from clearing it.
            webView.clearCache(true)
            logger.d("Web view cache cleared")
        }
        super.onDestroy()
    }

    private fun render(state: WebViewState) {
        // Hidden first, so only the two error branches turn it back on.
        errorBinding.root.visibility = View.GONE
        when (state) {
            is WebViewState.PageLoading -> showPage(state.title, state.host, state.isHttps, state.progress)
            is WebViewState.ReloadingFromError -> showPage(state.title, state.host, state.isHttps, state.progress)
            is WebViewState.PageLoaded -> showPage(state.title, state.host, state.isHttps, null)
            WebViewState.NoConnectionError ->
                showError(R.string.ribbon_web_no_connection_header, R.string.ribbon_web_no_connection_description)
            WebViewState.GeneralError -> showError(R.string.ribbon_web_error_header, R.string.ribbon_web_error_description)
        }
    }

    /**
     * A null progress means the page is loaded: the bar hides and resets to 0, so the next load
     * starts empty. An empty title hides its view, while the host is always shown, even when
     * empty.
     */
    private fun showPage(title: String, host: String, isHttps: Boolean, progress: Int?) {
        titleView.text = title
        titleView.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE
        hostView.text = host
        secureIcon.visibility = if (isHttps) View.VISIBLE else View.GONE
        progressBar.visibility = if (progress == null) View.GONE else View.VISIBLE
        progressBar.progress = progress ?: 0
    }

    private fun showError(header: Int, description: Int) {
        // The header keeps its previous title and host; only the bar is hidden.
        progressBar.visibility = View.GONE
        errorBinding.textViewWebHeader.setText(header)
        errorBinding.textViewWebDescription.setText(description)
        errorBinding.root.visibility = View.VISIBLE
    }

    private fun openDeepLink(url: String) {
        // Another app cannot open over the lock screen, so the user is asked to unlock first.
        if (lockScreenActiveCheckerUtil.isLockScreenActive()) keyguardManager.requestDismissKeyguard(this, null)
        navigator.navigateToExternalView(url)
    }

    private fun close(source: WebViewCloseSource) {
        // Only the close button and back report a close; finishing for a deep link in onCreate
        // does not.
        viewModel.onClose(source)
        finish()
    }

    companion object {
        const val EXTRA_URL = "web_view_url"
    }
}
