/*
 * Supplies the one gRPC call that its AuthenticatedResponseDataSource base is built around. The
 * class receives the NetworkCallAuthenticator only to hand it to that base, and getResponse
 * receives a token and returns the raw service response.
 */
package com.lanvora.toolbar.sdk.data.network.datasource.onboarding

import com.lanvora.toolbar.sdk.data.network.authentication.AuthenticatedResponseDataSource
import com.lanvora.toolbar.sdk.data.network.authentication.NetworkCallAuthenticator
import javax.inject.Inject
import toolbarservice.ToolbarServiceAPIGrpcKt
import toolbarservice.ToolbarServiceApi.AppContext
import toolbarservice.ToolbarServiceApi.GetOnboardingConfigurationRequest
import toolbarservice.ToolbarServiceApi.GetOnboardingConfigurationResponse

/**
 * Fetches the onboarding configuration from the toolbar gRPC service. The auth token goes inside the
 * request's AppContext, not in call metadata.
 */
internal class RemoteOnboardingConfigurationDataSource @Inject constructor(
    private val toolbarServiceStub: ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub,
    authenticator: NetworkCallAuthenticator<GetOnboardingConfigurationResponse>
) : AuthenticatedResponseDataSource<GetOnboardingConfigurationResponse>(authenticator) {

    /**
     * Builds a fresh request on every call with only the AppContext token set. Any gRPC status
     * exception from the stub is not caught here.
     */
    override suspend fun getResponse(token: String) = toolbarServiceStub.getOnboardingConfiguration(
        GetOnboardingConfigurationRequest.newBuilder()
            .setAppContext(AppContext.newBuilder().setAuthToken(token).build())
            .build()
    )
}
