package com.lanvora.toolbar.sdk.data.network.authentication.model

/**
 * Sealed class returned by [AuthenticatedResponseDataSource] as output
 */
sealed class AuthenticatedResponse<out T> {
    /**
     * Response class that is returned when there is session
     */
    data class Response<T>(
        val data: T
    ) : AuthenticatedResponse<T>()

    /**
     * Response class that is returned when there is no session
     *
     * @param sessionDto [SessionDto] object containing session information
     */
    data class NewSessionResponse<T>(
        val sessionDto: SessionDto,
        val data: T
    ) : AuthenticatedResponse<T>()

    /**
     * Response class that is returned when the call failed
     */
    data class AuthenticatedCallFailed<T>(val failureReason: DomainResultFailureReason) :
        AuthenticatedResponse<T>()
}
