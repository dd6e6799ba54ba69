/*
 * Turns the outcome of one events POST into a RemoteEventResult. Only IOException is caught, so
 * any other exception thrown by the call still reaches the caller.
 */
package com.lanvora.toolbar.sdk.data.network.datasource.events

import com.lanvora.toolbar.sdk.data.network.api.events.EventsServiceApi
import com.lanvora.toolbar.sdk.data.network.api.events.model.EventsList
import java.io.IOException
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Sends events with the session token. A 401 means the token is no longer valid; any other failed
 * response or an IO failure is a network error, so the events can be sent again later.
 */
internal class RemoteEventDataSource @Inject constructor(
    private val eventsServiceApi: EventsServiceApi,
) {
    suspend fun postEvents(authToken: String, events: EventsList): RemoteEventResult =
        try {
            val response = eventsServiceApi.postEvents(authToken, events)
            // Success covers any 2xx code and is checked first. For example, a 500 is not a 401,
            // so it becomes NetworkError wrapping an HttpException built from the response.
            when {
                response.isSuccessful -> RemoteEventResult.Success
                response.code() == HTTP_UNAUTHORIZED -> RemoteEventResult.AuthenticationFailedError
                else -> RemoteEventResult.NetworkError(HttpException(response))
            }
        } catch (e: IOException) {
            // Connection resets, timeouts and similar transport failures arrive here, since
            // Retrofit throws them instead of returning a response.
            RemoteEventResult.NetworkError(e)
        }
}
