/*
 * The common type of every sent event. eventName becomes the name of the network Event.
 */
package com.lanvora.toolbar.sdk.analytics.repository.model

import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

/**
 * What the events pipeline carries: a named event whose own fields are the parameters sent with
 * it.
 */
interface DomainEvent : EventsParams {
    val eventName: String
}
