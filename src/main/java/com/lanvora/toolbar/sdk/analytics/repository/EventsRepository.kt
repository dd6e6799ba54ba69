/*
 * Delivers analytics events to a remote source and holds them in a local cache when they can't be
 * sent. Each posted event is mapped and serialized to JSON. If a session token exists, it is sent
 * in one batch with every cached event, and the result decides whether the cache is cleared or the
 * new event is stored for later.
 */
package com.lanvora.toolbar.sdk.analytics.repository

import com.lanvora.toolbar.sdk.analytics.repository.model.DomainEvent
import com.lanvora.toolbar.sdk.data.cache.CacheEventsDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheSessionDataSource
import com.lanvora.toolbar.sdk.data.cache.room.entities.EventEntity
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsList
import com.lanvora.toolbar.sdk.data.network.datasource.events.RemoteEventDataSource
import com.lanvora.toolbar.sdk.data.network.datasource.events.RemoteEventResult
import com.lanvora.toolbar.sdk.data.network.utils.JsonUtils
import javax.inject.Inject

internal class EventsRepository @Inject constructor(
    private val eventMapper: EventMapper,
    private val cacheSessionDataSource: CacheSessionDataSource,
    private val remoteEventDataSource: RemoteEventDataSource,
    private val cacheEventsDataSource: CacheEventsDataSource,
    private val jsonUtils: JsonUtils
) {
    suspend fun postEvent(newEventDomain: DomainEvent) {
        processEvent(newEventDomain)
    }

    private suspend fun processEvent(event: DomainEvent) {
        val newEvent = eventMapper.map(event)
        val newEventEntity = EventEntity(newEvent.timestamp, jsonUtils.toJson(newEvent))
        // An empty token means there is no session, so the event is only cached until a later send
        // has a token.
        val authToken = cacheSessionDataSource.getAuthToken()
        if (authToken.isNotEmpty()) {
            val events = cacheEventsDataSource.getLatestEvents()
            when (sendEvents(events, newEventEntity, authToken)) {
                is RemoteEventResult.Success -> {
                    deleteAllEvents()
                }
                is RemoteEventResult.NetworkError -> {
                    // Cached events were not deleted, so only the new one is added, and the next
                    // send includes it.
                    saveEvent(newEventEntity)
                }
                is RemoteEventResult.AuthenticationFailedError -> {
                    // A rejected token is cleared and the cached events are dropped; the new event
                    // was never stored, so it is lost too.
                    cacheSessionDataSource.clearToken()
                    deleteAllEvents()
                }
            }
        } else {
            saveEvent(newEventEntity)
        }
    }

    private suspend fun sendEvents(savedEvents: List<EventEntity>, newEvent: EventEntity, authToken: String): RemoteEventResult {
        // The new event comes first: cached A and B plus new N give the payload N, A, B.
        val events = EventsList((listOf(newEvent) + savedEvents).map{it.eventJson})
        return remoteEventDataSource.postEvents(authToken, events)
    }

    private suspend fun deleteAllEvents() {
        cacheEventsDataSource.deleteAllEvents()
    }

    private suspend fun saveEvent(event: EventEntity) {
        cacheEventsDataSource.saveEvent(event)
    }
}
