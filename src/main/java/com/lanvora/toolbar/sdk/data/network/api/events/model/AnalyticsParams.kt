package com.lanvora.toolbar.sdk.data.network.api.events.model

/**
 * Earlier name of [EventsParams], kept for [AnalyticsEvent].
 */
typealias AnalyticsParams = EventsParams
