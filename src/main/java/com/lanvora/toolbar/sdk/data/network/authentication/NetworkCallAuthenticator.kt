/*
 * Runs a token-bearing gRPC call, and when no token is held or the server answers UNAUTHENTICATED,
 * it gets a new session through the toolbar service's authenticate RPC and runs the call again
 * with the new token. ensureAuthenticated stores the caller's AuthenticateDto in a field and tries
 * the call. It sends StatusExceptions through reAuthenticateOrThrow and finally maps any remaining
 * failure to AuthenticatedCallFailed. establishNewSession and authenticate read that stored field,
 * so they rely on ensureAuthenticated having set it first.
 */
package com.lanvora.toolbar.sdk.data.network.authentication

import com.lanvora.toolbar.sdk.core.ToolbarLogger
import com.lanvora.toolbar.sdk.data.network.authentication.model.AuthenticateDto
import com.lanvora.toolbar.sdk.data.network.authentication.model.AuthenticatedResponse
import com.lanvora.toolbar.sdk.data.network.authentication.model.DomainResultFailureReason
import com.lanvora.toolbar.sdk.data.network.authentication.model.SessionDto
import com.lanvora.toolbar.sdk.data.network.factories.UserInfoFactory
import io.grpc.Status.UNAUTHENTICATED
import io.grpc.Status.UNAVAILABLE
import io.grpc.StatusException
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import toolbarservice.ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub
import toolbarservice.ToolbarServiceApi.AppContext
import toolbarservice.ToolbarServiceApi.AuthenticateRequest
import toolbarservice.ToolbarServiceApi.AuthenticateResponse

class NetworkCallAuthenticator<T> @Inject internal constructor(
    private val toolbarApi: ToolbarServiceAPICoroutineStub,
    private val userInfoFactory: UserInfoFactory,
    private val logger: ToolbarLogger
) {
    /**
     * Assigned at the start of each ensureAuthenticated call; authenticate() reads appId and
     * appSecret from it, so the latest call's credentials are the ones used.
     */
    private lateinit var authenticateDto: AuthenticateDto

    suspend fun ensureAuthenticated(
        authenticateDto: AuthenticateDto,
        networkCall: suspend (authToken: String) -> T
    ): AuthenticatedResponse<T> {
        this.authenticateDto = authenticateDto
        return runCatching {
            // An empty token skips the first attempt and goes straight to a new session; any
            // non-empty token is sent unchanged.
            if (authenticateDto.token.isNotEmpty()) {
                // Response means the existing token worked, whereas NewSessionResponse also
                // carries the SessionDto for the new token.
                AuthenticatedResponse.Response(networkCall(this.authenticateDto.token))
            } else {
                // If authenticating here throws UNAUTHENTICATED, recoverCatching below tries one
                // more new session, so an empty token can lead to two authenticate requests.
                establishNewSession(networkCall)
            }
        }.recoverCatching { exception ->
            // Only an UNAUTHENTICATED status triggers a new session; anything else is rethrown
            when (exception) {
                is StatusException ->
                    reAuthenticateOrThrow(
                        networkCall = networkCall,
                        exception = exception
                    )
                else -> throw exception
            }
        }.getOrElse {
            // Also receives failures thrown during re-authentication, so at most one new session
            // is tried per call. The two expected statuses are mapped without logging; a cancelled
            // caller stays cancelled.
            if (it is CancellationException) throw it
            if (it is StatusException) {
                // Codes are compared rather than Status objects because a thrown Status also
                // carries its own description and cause. Example: UNAVAILABLE yields
                // NETWORK_FAILURE without a log entry, while DEADLINE_EXCEEDED is logged and also
                // yields NETWORK_FAILURE.
                when (it.status.code) {
                    UNAUTHENTICATED.code -> AuthenticatedResponse.AuthenticatedCallFailed(DomainResultFailureReason.UNAUTHENTICATED)
                    UNAVAILABLE.code -> AuthenticatedResponse.AuthenticatedCallFailed(DomainResultFailureReason.NETWORK_FAILURE)
                    else -> {
                        logger.e("Authenticated network call failed with exception: ", it)
                        AuthenticatedResponse.AuthenticatedCallFailed(DomainResultFailureReason.NETWORK_FAILURE)
                    }
                }
            } else {
                logger.e("Authenticated network call failed with exception: ", it)
                AuthenticatedResponse.AuthenticatedCallFailed(DomainResultFailureReason.NETWORK_FAILURE)
            }
        }
    }

    private suspend fun reAuthenticateOrThrow(
        exception: StatusException,
        networkCall: suspend (authToken: String) -> T
    ): AuthenticatedResponse.NewSessionResponse<T> {
        if (exception.status.code == UNAUTHENTICATED.code) {
            logger.d("Network call failed due to unauthenticated error. Re-authentication..")
            return establishNewSession(networkCall)
        } else {
            throw exception
        }
    }

    /**
     * The network call runs only after authenticate succeeds, using the token from that response;
     * the SessionDto pairs that token with the returned installationId.
     */
    private suspend fun establishNewSession(networkCall: suspend (authToken: String) -> T): AuthenticatedResponse.NewSessionResponse<T> {
        val authResponse = authenticate()
        val sessionDto = SessionDto(authResponse.authToken, authResponse.installationId)
        return AuthenticatedResponse.NewSessionResponse(
            sessionDto,
            networkCall(authResponse.authToken)
        )
    }

    private suspend fun authenticate(): AuthenticateResponse =
        AuthenticateRequest.newBuilder()
            .setAppContext(AppContext.newBuilder())
            .setAppId(authenticateDto.appId)
            .setAppSecret(authenticateDto.appSecret)
            .setUserInfo(userInfoFactory.create())
            .build()
            .let { toolbarApi.authenticate(it) }
}
