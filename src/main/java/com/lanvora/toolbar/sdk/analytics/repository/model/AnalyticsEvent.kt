/*
 * Adds three context fields to DomainEvent. with takes them as non-null strings and returns the
 * parameters object that EventMapper puts into the sent Event.
 */
package com.lanvora.toolbar.sdk.analytics.repository.model

import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsParams

/**
 * An event logged by a feature. The context fields are filled in when the event is mapped for
 * sending.
 */
interface AnalyticsEvent : DomainEvent {
    val connectionType: String?
    val configId: String?
    val ribbonType: String?

    /**
     * Returns the event with the shared context fields set.
     */
    fun with(connectionType: String, configId: String, ribbonType: String): EventsParams
}
