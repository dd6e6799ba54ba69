/*
 * Follows the same shape as the onboarding source but for search trends. The authenticator typed
 * to GetSearchTrendsResponse goes to the base, and only getResponse is specific to this class.
 */
package com.lanvora.toolbar.sdk.data.network.datasource.search

import com.lanvora.toolbar.sdk.data.network.authentication.AuthenticatedResponseDataSource
import com.lanvora.toolbar.sdk.data.network.authentication.NetworkCallAuthenticator
import javax.inject.Inject
import toolbarservice.ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub
import toolbarservice.ToolbarServiceApi.AppContext
import toolbarservice.ToolbarServiceApi.GetSearchTrendsRequest
import toolbarservice.ToolbarServiceApi.GetSearchTrendsResponse

/**
 * Data source to communicate with remote server to get the trending search terms
 *
 * @see [AuthenticatedResponseDataSource]
 */
class TrendingSearchTermsDataSource @Inject constructor(
    private val stub: ToolbarServiceAPICoroutineStub,
    authenticator: NetworkCallAuthenticator<GetSearchTrendsResponse>,
) : AuthenticatedResponseDataSource<GetSearchTrendsResponse>(authenticator) {

    /**
     * Each call builds a new request whose AppContext carries just the token; no other request
     * field is set, and stub failures propagate.
     */
    override suspend fun getResponse(token: String): GetSearchTrendsResponse =
        stub.getSearchTrends(
            GetSearchTrendsRequest.newBuilder()
                .setAppContext(AppContext.newBuilder().setAuthToken(token).build())
                .build()
        )
}
