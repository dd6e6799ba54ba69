/*
 * Fetches auto-complete suggestions through a gRPC coroutine stub, plugging into the authenticated
 * data source base via the injected authenticator. The getResponse override builds one request
 * from the current keyword and the token it is given, so keyword must be set before a lookup runs.
 */
package com.lanvora.toolbar.sdk.data.network.datasource.search

import com.lanvora.toolbar.sdk.data.network.authentication.AuthenticatedResponseDataSource
import com.lanvora.toolbar.sdk.data.network.authentication.NetworkCallAuthenticator
import javax.inject.Inject
import toolbarservice.ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub
import toolbarservice.ToolbarServiceApi.AppContext
import toolbarservice.ToolbarServiceApi.GetAutoCompleteSuggestionsRequest
import toolbarservice.ToolbarServiceApi.GetAutoCompleteSuggestionsResponse

/**
 * Data source to communicate with remote server to get the auto-complete suggestions
 *
 * @see [AuthenticatedResponseDataSource]
 */
class AutoCompleteSuggestionsDataSource @Inject constructor(
    private val toolbarApi: ToolbarServiceAPICoroutineStub,
    authenticator: NetworkCallAuthenticator<GetAutoCompleteSuggestionsResponse>,
) : AuthenticatedResponseDataSource<GetAutoCompleteSuggestionsResponse>(
    networkCallAuthenticator = authenticator
) {
    /**
     * Read only at request time and never cleared, so it stays empty until assigned and keeps the
     * last keyword between calls.
     */
    var keyword = ""

    override suspend fun getResponse(token: String): GetAutoCompleteSuggestionsResponse {
        // The token travels inside AppContext rather than call metadata; nothing is caught here,
        // so stub failures reach the caller.
        return toolbarApi.getAutoCompleteSuggestions(
            GetAutoCompleteSuggestionsRequest.newBuilder()
                .setKeyword(keyword)
                .setAppContext(
                    AppContext.newBuilder().setAuthToken(token).build()
                ).build()
        )
    }
}
