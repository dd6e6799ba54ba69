/*
 * Extension mappers that turn service autocomplete suggestions and search trends into domain
 * SearchTerm lists in the same order. An empty collection maps to an empty list.
 */
package com.lanvora.toolbar.sdk.features.search.model

import com.lanvora.toolbar.sdk.features.search.model.models.SearchTerm
import toolbarservice.ToolbarServiceApi

internal fun Collection<ToolbarServiceApi.GetAutoCompleteSuggestionsResponse.Suggestion>.toSuggestedTerms(): List<SearchTerm.Suggested> =
    this.map { SearchTerm.Suggested(it.value) }

internal fun Collection<ToolbarServiceApi.GetSearchTrendsResponse.SearchTrend>.toTrendingTerms(): List<SearchTerm.Trending> =
    this.map { SearchTerm.Trending(it.title) }
