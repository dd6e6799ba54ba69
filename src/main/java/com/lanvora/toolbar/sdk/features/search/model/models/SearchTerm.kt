/*
 * Closed set of search terms: trending, suggested, or the text-free Empty singleton.
 */
package com.lanvora.toolbar.sdk.features.search.model.models

internal sealed class SearchTerm {
    data class Trending(val term: String) : SearchTerm()
    data class Suggested(val term: String) : SearchTerm()
    object Empty : SearchTerm()
}
