/*
 * Two suspend calls fetch search terms through the shared getFromRemote of NetworkRepository,
 * which receives the session cache. Each call maps a successful response to a list of SearchTerm,
 * keeping the service's order. A failure is passed on with its original reason, and the response
 * value is dropped.
 */
package com.lanvora.toolbar.sdk.features.search.model.repository

import com.lanvora.toolbar.sdk.data.DomainResult
import com.lanvora.toolbar.sdk.data.NetworkRepository
import com.lanvora.toolbar.sdk.data.cache.CacheSessionDataSource
import com.lanvora.toolbar.sdk.data.network.datasource.search.AutoCompleteSuggestionsDataSource
import com.lanvora.toolbar.sdk.data.network.datasource.search.TrendingSearchTermsDataSource
import com.lanvora.toolbar.sdk.features.search.model.models.SearchTerm
import com.lanvora.toolbar.sdk.features.search.model.toSuggestedTerms
import com.lanvora.toolbar.sdk.features.search.model.toTrendingTerms
import javax.inject.Inject

/**
 * Trending terms and auto-complete suggestions from the configuration service, in the service's
 * order.
 */
internal class SearchRepository @Inject constructor(
    private val trendingSearchTermsDataSource: TrendingSearchTermsDataSource,
    private val autoCompleteSuggestionsDataSource: AutoCompleteSuggestionsDataSource,
    cacheSessionDataSource: CacheSessionDataSource,
) : NetworkRepository(cacheSessionDataSource) {

    /**
     * Trending terms need no input; the response's trendsList becomes Trending items.
     */
    suspend fun getTrendingTerms(): DomainResult<List<SearchTerm>> =
        when (val result = getFromRemote(trendingSearchTermsDataSource)) {
            is DomainResult.Success -> DomainResult.Success(result.value.trendsList.toTrendingTerms())
            is DomainResult.Failure -> DomainResult.Failure(result.failureReason)
        }

    suspend fun getSuggestedTerms(keyword: String): DomainResult<List<SearchTerm>> {
        // The keyword is stored on the data source itself before the fetch, so it must be set
        // first.
        autoCompleteSuggestionsDataSource.keyword = keyword
        return when (val result = getFromRemote(autoCompleteSuggestionsDataSource)) {
            is DomainResult.Success -> DomainResult.Success(result.value.suggestionsList.toSuggestedTerms())
            is DomainResult.Failure -> DomainResult.Failure(result.failureReason)
        }
    }
}
