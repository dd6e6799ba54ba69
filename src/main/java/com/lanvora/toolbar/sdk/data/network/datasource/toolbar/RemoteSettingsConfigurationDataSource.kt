/*
 * Fetches the settings configuration from the toolbar gRPC service, mirroring the notification
 * data source except for the request and response types and the stub method it calls.
 */
package com.lanvora.toolbar.sdk.data.network.datasource.toolbar

import com.lanvora.toolbar.sdk.data.network.authentication.AuthenticatedResponseDataSource
import com.lanvora.toolbar.sdk.data.network.authentication.NetworkCallAuthenticator
import javax.inject.Inject
import toolbarservice.ToolbarServiceAPIGrpcKt
import toolbarservice.ToolbarServiceApi.AppContext
import toolbarservice.ToolbarServiceApi.GetSettingsConfigurationRequest
import toolbarservice.ToolbarServiceApi.GetSettingsConfigurationResponse

internal class RemoteSettingsConfigurationDataSource @Inject constructor(
    private val toolbarServiceStub: ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub,
    authenticator: NetworkCallAuthenticator<GetSettingsConfigurationResponse>
) : AuthenticatedResponseDataSource<GetSettingsConfigurationResponse>(authenticator) {

    /**
     * Only the auth token is set, inside the AppContext; every other request field keeps its
     * protobuf default, and the call suspends until the stub returns the response.
     */
    override suspend fun getResponse(token: String) = toolbarServiceStub.getSettingsConfiguration(
        GetSettingsConfigurationRequest.newBuilder()
            .setAppContext(AppContext.newBuilder().setAuthToken(token).build())
            .build()
    )
}
