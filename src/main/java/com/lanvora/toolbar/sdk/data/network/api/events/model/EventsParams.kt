package com.lanvora.toolbar.sdk.data.network.api.events.model

/**
 * The parameters object of a sent [Event]: every analytics event is one, serialized by its own
 * fields.
 */
interface EventsParams
