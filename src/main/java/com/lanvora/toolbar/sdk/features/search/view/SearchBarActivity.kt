/*
 * Runs the search screen. It shows the provider's icon, fills a list with trending terms or
 * suggestions from SearchBarViewModel, and reloads the list on every text change. A submitted
 * query or a tapped term becomes a result URL, which opens WebViewActivity. The search screen then
 * closes. The action URL from the intent is handed to the view model before any query can be
 * built.
 */
package com.lanvora.toolbar.sdk.features.search.view

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanvora.toolbar.sdk.R
import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.core.di.DaggerLibraryActivity
import com.lanvora.toolbar.sdk.core.di.modules.ViewModelFactory
import com.lanvora.toolbar.sdk.features.search.viewmodel.SearchBarViewModel
import com.lanvora.toolbar.sdk.features.web.view.WebViewActivity
import com.squareup.picasso.Picasso
import javax.inject.Inject

/**
 * Search input with the provider's icon ([EXTRA_ICON_URL]); a submitted query or a tapped term
 * opens the provider's results ([EXTRA_ACTION_URL]) in the web screen.
 */
class SearchBarActivity : DaggerLibraryActivity() {

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var logger: ToolbarLogger

    private lateinit var viewModel: SearchBarViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ribbon_activity_search_bar)
        viewModel = ViewModelProvider(this, viewModelFactory)[SearchBarViewModel::class.java]
        // Set on every create, since the view model builds every result URL from it; a missing
        // extra becomes empty.
        viewModel.actionUrl = intent.getStringExtra(EXTRA_ACTION_URL).orEmpty()

        picasso.load(intent.getStringExtra(EXTRA_ICON_URL)).into(ActivityCompat.requireViewById<ImageView>(this, R.id.imageView_search_icon))

        // A tapped term becomes a URL through the view model; the Empty term yields null, which
        // openResults ignores.
        val adapter = SearchTermsAdapter { openResults(viewModel.getQueryUrl(it)) }
        ActivityCompat.requireViewById<RecyclerView>(this, R.id.recyclerView_search_terms).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        viewModel.state.observe(this) { adapter.setTerms(it.searchItems) }

        val input = ActivityCompat.requireViewById<EditText>(this, R.id.editText_search_input)
        // Returns true only for the search action, so other IME actions keep their default
        // handling.
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) openResults(viewModel.getQueryUrl(input.text.toString()))
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        // Every text change triggers a fetch; the view model cancels the previous request.
        input.doAfterTextChanged { viewModel.onQueryChanged(it?.toString().orEmpty()) }
        // Trends are asked for once; a recreated screen keeps the list it had.
        if (viewModel.state.value == null) viewModel.onQueryChanged("")
    }

    /**
     * A null URL comes from an empty query or the Empty term; the screen then stays open.
     */
    private fun openResults(url: String?) {
        url ?: return
        logger.d("Opening search results")
        startActivity(Intent(this, WebViewActivity::class.java).putExtra(WebViewActivity.EXTRA_URL, url))
        // The search screen closes, so back from the results does not return here.
        finish()
    }

    companion object {
        const val EXTRA_ACTION_URL = "search_action_url"
        const val EXTRA_ICON_URL = "search_icon_url"
    }
}
