/*
 * Builds one network Event for each DomainEvent. Only an AnalyticsEvent gets context added, and
 * those values are read fresh on every call from the connection state and the two preference
 * stores. A change such as a newly saved config id therefore appears in every event mapped after
 * it.
 */
package com.lanvora.toolbar.sdk.analytics.repository

import com.lanvora.toolbar.sdk.analytics.repository.model.AnalyticsEvent
import com.lanvora.toolbar.sdk.analytics.repository.model.DomainEvent
import com.lanvora.toolbar.sdk.data.cache.CacheSessionDataSource
import com.lanvora.toolbar.sdk.data.cache.CacheUserPreferencesDataSource
import com.lanvora.toolbar.sdk.data.network.api.events.model.Event
import com.lanvora.toolbar.sdk.data.network.utils.ConnectionTypeUtil
import javax.inject.Inject

/**
 * Turns an event into what the events endpoint receives, stamped with the time of mapping. An
 * analytics event gets the current connection type, the id of the cached configuration and the
 * user's toolbar type (standard or focused).
 */
internal class EventMapper @Inject constructor(
    private val connectionTypeUtil: ConnectionTypeUtil,
    private val cacheSessionDataSource: CacheSessionDataSource,
    private val cacheUserPreferencesDataSource: CacheUserPreferencesDataSource,
) {
    fun map(event: DomainEvent): Event = Event(
        name = event.eventName,
        timestamp = System.currentTimeMillis(),
        parameters = if (event is AnalyticsEvent) {
            // The parameters become whatever with returns. ribbonType is the constant name of the
            // stored view type, e.g. "STANDARD" when the user never chose one.
            event.with(
                connectionType = connectionTypeUtil.getConnectionType(),
                configId = cacheSessionDataSource.getConfigId(),
                ribbonType = cacheUserPreferencesDataSource.preferredCollapsedViewType.name,
            )
        } else {
            // Other events, such as a LogEvent, go out as their own parameters and get no context
            // fields.
            event
        },
    )
}
