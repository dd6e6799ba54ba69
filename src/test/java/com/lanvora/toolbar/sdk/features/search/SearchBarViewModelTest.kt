/*
 * Drives SearchBarViewModel through SearchRepository against the backend data. An empty query
 * fills the state with trending terms, and a non-empty one fills it with suggestions for the
 * latest input only. getQueryUrl then turns a term or typed text into a search URL and logs a
 * query event. Each step is awaited because results and analytics arrive asynchronously.
 */
package com.lanvora.toolbar.sdk.features.search

import com.lanvora.toolbar.sdk.data.network.datasource.search.AutoCompleteSuggestionsDataSource
import com.lanvora.toolbar.sdk.data.network.datasource.search.TrendingSearchTermsDataSource
import com.lanvora.toolbar.sdk.features.search.model.models.SearchTerm
import com.lanvora.toolbar.sdk.features.search.model.repository.SearchRepository
import com.lanvora.toolbar.sdk.features.search.viewmodel.SearchBarViewModel
import com.lanvora.toolbar.sdk.features.web.DataLayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchBarViewModelTest {
    private val data = DataLayer()
    private val actionUrl = "https://events.toolbar.example/search?q="

    @Test
    fun trendsThenSuggestionsThenQueryUrl() {
        val model = SearchBarViewModel(
            SearchRepository(
                TrendingSearchTermsDataSource(data.stub, data.authenticator()),
                AutoCompleteSuggestionsDataSource(data.stub, data.authenticator()),
                data.session,
            ),
            data.analytics,
            data.lockScreen,
            data.logger,
        )
        // Must be set before getQueryUrl, which appends the encoded term to it; it also appears as
        // search_provider in the events.
        model.actionUrl = actionUrl
        // Polls until the state's items equal the given terms in the same order.
        fun awaitTerms(vararg terms: SearchTerm) = data.await("terms ${terms.toList()}") { model.state.value?.searchItems == terms.toList() }

        model.onQueryChanged("")
        awaitTerms(
            *listOf("football scores", "weather tomorrow", "flights to paris", "movies near me", "recipe for pancakes")
                .map { SearchTerm.Trending(it) }.toTypedArray(),
        )
        // Only the latest input is answered: the request for "wea" is dropped for "fl".
        model.onQueryChanged("wea")
        // The mixed-case input with a trailing space still gets the suggestions for flights.
        model.onQueryChanged("Fl ")
        awaitTerms(SearchTerm.Suggested("flights"), SearchTerm.Suggested("flights to paris"))
        data.awaitEvent("c_trending_search_view", "search_provider" to actionUrl, "host" to "events.toolbar.example")
        data.awaitEvent("c_auto_search_view", "search_provider" to actionUrl)

        // The space in a suggested term is encoded as %20.
        assertEquals("${actionUrl}flights%20to%20paris", model.getQueryUrl(SearchTerm.Suggested("flights to paris")))
        // Typed text is trimmed before it is appended, so " tennis " gives "tennis".
        assertEquals("${actionUrl}tennis", model.getQueryUrl(" tennis "))
        // Text that is blank after trimming yields no URL.
        assertNull(model.getQueryUrl("  "))
        // A suggested term is logged with status suggested, and the typed string below with status
        // typed.
        data.awaitEvent("c_search_query", "term" to "flights to paris", "status" to "suggested", "search_provider" to actionUrl)
        data.awaitEvent("c_search_query", "term" to "tennis", "status" to "typed")
    }
}
