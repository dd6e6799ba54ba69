/*
 * Backs the search screen. Each text change cancels the previous request and fetches trending
 * terms (for blank input) or suggestions (for the trimmed text) from SearchRepository. The result
 * is published as SearchTermsViewState. A display event is logged only when the list changes kind.
 * Typed queries and tapped terms become result URLs by appending the encoded term to actionUrl,
 * and each one is logged as a SearchQueryEvent. actionUrl must be set before any URL is built.
 */
package com.lanvora.toolbar.sdk.features.search.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lanvora.toolbar.sdk.analytics.Analytics
import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.core.utils.LockScreenActiveCheckerUtil
import com.lanvora.toolbar.sdk.data.DomainResult
import com.lanvora.toolbar.sdk.features.search.analytics.AutoSuggestionsSearchDisplayEvent
import com.lanvora.toolbar.sdk.features.search.analytics.SearchQueryEvent
import com.lanvora.toolbar.sdk.features.search.analytics.TrendingSearchDisplayEvent
import com.lanvora.toolbar.sdk.features.search.model.models.SearchTerm
import com.lanvora.toolbar.sdk.features.search.model.repository.SearchRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Lists trending terms while the input is empty and suggestions for what is typed; turns a query
 * into the search provider's result URL.
 */
internal class SearchBarViewModel @Inject constructor(
    private val searchRepository: SearchRepository,
    private val analytics: Analytics,
    private val lockScreenActiveCheckerUtil: LockScreenActiveCheckerUtil,
    private val logger: ToolbarLogger,
) : ViewModel() {

    /**
     * Keeps the last list after a failure, because failures are only logged.
     */
    val state = MutableLiveData<SearchTermsViewState>()

    /** The search provider's action URL the screen was started with. */
    var actionUrl: String = ""

    /** Runs on the main thread and ends with the model, as viewModelScope would. */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * The running fetch, kept so the next input can cancel it.
     */
    private var searchJob: Job? = null
    /**
     * Null until a non-empty list is shown, so the first one always logs a display event.
     */
    private var isTrendingShown: Boolean? = null

    fun onQueryChanged(query: String) {
        // Only the latest input counts: an older request still running is dropped.
        searchJob?.cancel()
        searchJob = scope.launch {
            val isTrending = query.isBlank()
            // Example: "  cat " asks for suggestions for "cat", while "   " asks for trending
            // terms.
            val result = if (isTrending) searchRepository.getTrendingTerms() else searchRepository.getSuggestedTerms(query.trim())
            when (result) {
                is DomainResult.Success -> show(result.value, isTrending)
                is DomainResult.Failure -> logger.w("Search terms unavailable: ${result.failureReason}")
            }
        }
    }

    /** The result URL for a typed query; null, and nothing logged, for an empty one. */
    fun getQueryUrl(query: String): String? = getQueryUrl(query.trim(), STATUS_TYPED)

    /**
     * A tapped term is logged with its kind as status; the Empty term gives null and logs nothing.
     */
    fun getQueryUrl(term: SearchTerm): String? =
        when (term) {
            is SearchTerm.Trending -> getQueryUrl(term.term, STATUS_TRENDING)
            is SearchTerm.Suggested -> getQueryUrl(term.term, STATUS_SUGGESTED)
            SearchTerm.Empty -> null
        }

    private fun getQueryUrl(term: String, status: String): String? {
        // Only the empty check is done here; the typed overload trims first, so whitespace-only
        // input also yields null.
        if (term.isEmpty()) return null
        analytics.logEvent(SearchQueryEvent(term, status, lockScreenActiveCheckerUtil.isLockScreenActive(), actionUrl))
        // The action URL ends with its query parameter ("...?q="), so the encoded term goes last.
        return actionUrl + Uri.encode(term)
    }

    /**
     * Example: trending shown first (null to true, logged); typing "a" shows suggestions (true to
     * false, logged); further typing logs nothing; clearing the text shows trending and logs
     * again.
     */
    private fun show(terms: List<SearchTerm>, isTrending: Boolean) {
        state.value = SearchTermsViewState(terms)
        // A display event is logged when the list turns from one kind to the other, not on every
        // keystroke.
        if (terms.isEmpty() || isTrending == isTrendingShown) return
        isTrendingShown = isTrending
        val deviceLocked = lockScreenActiveCheckerUtil.isLockScreenActive()
        // An unparsable URL, or one without a host, gives an empty host.
        val host = Uri.parse(actionUrl).host.orEmpty()
        analytics.logEvent(
            if (isTrending) {
                TrendingSearchDisplayEvent(deviceLocked = deviceLocked, target = TARGET, searchProvider = actionUrl, screen = SCREEN, host = host)
            } else {
                AutoSuggestionsSearchDisplayEvent(deviceLocked = deviceLocked, target = TARGET, searchProvider = actionUrl, screen = SCREEN, host = host)
            },
        )
    }

    /**
     * Cancels the pending fetch and the scope with it.
     */
    override fun onCleared() = scope.cancel()

    companion object {
        private const val TARGET = "native_search"
        private const val SCREEN = "search_bar"
        private const val STATUS_TYPED = "typed"
        private const val STATUS_TRENDING = "trending"
        private const val STATUS_SUGGESTED = "suggested"
    }
}
