/*
 * Holds the web locations built from the cached notification configuration in memory.
 * getDomainResult always returns Success with whatever list is held. The first call loads the
 * list; after that, a call made more than an hour since the last fetch began starts a background
 * rebuild. fetchLocations reads the data source, runs the result through WebLocationFactory and
 * replaces the list.
 */
package com.lanvora.toolbar.sdk.features.web.model.repository

import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.data.DomainResult
import com.lanvora.toolbar.sdk.data.DomainResultRepository
import com.lanvora.toolbar.sdk.data.cache.CacheNotificationConfigurationDataSource
import com.lanvora.toolbar.sdk.features.web.model.repository.models.WebLocation
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@Suppress("TooGenericExceptionCaught")
internal class WebLocationsRepository @Inject constructor(
    private val dataSource: CacheNotificationConfigurationDataSource,
    private val webLocationFactory: WebLocationFactory,
    private val logger: ToolbarLogger,
) : DomainResultRepository<List<WebLocation>> {

    private var locations: List<WebLocation> = listOf()
    /**
     * Zero means nothing has been fetched yet. The time is set before fetching, so calls made
     * while a fetch runs take the cached branch.
     */
    private var lastFetchTime = 0L

    // The first call waits for the locations to load; later calls refresh them in the background once the cache expires.
    override suspend fun getDomainResult(): DomainResult<List<WebLocation>> {
        if (lastFetchTime == 0L) {
            lastFetchTime = System.currentTimeMillis()
            fetchLocations()
        } else if (System.currentTimeMillis() - lastFetchTime > CACHE_DURATION_MILLIS) {
            lastFetchTime = System.currentTimeMillis()
            GlobalScope.launch {
                fetchLocations()
            }
        }
        // A background refresh is usually still running at this point, so this returns the
        // previous list, and the new one appears on a later call.
        return DomainResult.Success(locations)
    }

    suspend fun fetchLocations() {
        try {
            // A null configuration empties the list. An exception keeps the previous list and is
            // only logged.
            locations =
                dataSource.getConfiguration()?.let { webLocationFactory.create(it) } ?: listOf()
        } catch (e: Exception) {
            logger.e("Could not get list of web locations", e)
        }
    }

    companion object {
        /**
         * One hour, 3,600,000 ms.
         */
        val CACHE_DURATION_MILLIS = TimeUnit.HOURS.toMillis(1)
    }
}
