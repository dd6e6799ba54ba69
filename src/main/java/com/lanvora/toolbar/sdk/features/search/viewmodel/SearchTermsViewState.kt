/*
 * View state listing the search terms to show, empty by default.
 */
package com.lanvora.toolbar.sdk.features.search.viewmodel

import com.lanvora.toolbar.sdk.features.search.model.models.SearchTerm

internal data class SearchTermsViewState(val searchItems: List<SearchTerm> = listOf())
