/*
 * Retrofit contract for posting one batch of analytics events. The token goes into the
 * Authorization header exactly as passed in.
 */
package com.lanvora.toolbar.sdk.data.network.api.events

import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsList
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The analytics events endpoint. The response is returned whole so the caller can tell an
 * authentication failure (401) from success.
 */
interface EventsServiceApi {
    /**
     * Resolved against the Retrofit base URL; the EventsList body goes through whichever converter
     * factory accepts that type.
     */
    @POST("events")
    suspend fun postEvents(
        @Header("Authorization") authToken: String,
        @Body events: EventsList,
    ): Response<Unit>
}
