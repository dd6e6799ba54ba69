/*
 * Turns a notification configuration into web locations. Each action item whose param starts with
 * "http" becomes a non-search location, with any trailing slash removed. The search bar's deep
 * link is always appended last as the search-page location, so the list is never empty.
 */
package com.lanvora.toolbar.sdk.features.web.model.repository

import com.lanvora.toolbar.sdk.data.cache.room.entities.NotificationConfigurationEntity
import com.lanvora.toolbar.sdk.features.web.extensions.withoutEndingSlash
import com.lanvora.toolbar.sdk.features.web.model.repository.models.WebLocation
import javax.inject.Inject

internal class WebLocationFactory @Inject constructor() {

    fun create(configuration: NotificationConfigurationEntity) =
        configuration.actionItemList
            .filter { it.param.isHttpUrl() }
            .map { WebLocation(url = it.param.withoutEndingSlash(), title = it.label, isSearchPage = false) }
            .plus(
                WebLocation(
                    url = configuration.searchBar.deepLink.withoutEndingSlash(),
                    title = configuration.searchBar.textDescription, isSearchPage = true,
                ),
            )

    private fun String.isHttpUrl() = this.startsWith("http") || this.startsWith("https")
}
