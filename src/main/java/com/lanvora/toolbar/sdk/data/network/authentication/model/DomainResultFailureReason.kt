package com.lanvora.toolbar.sdk.data.network.authentication.model

/**
 * Why a domain result failed.
 */
enum class DomainResultFailureReason {
    /** The server did not accept the credentials or the token. */
    UNAUTHENTICATED,

    /** The server could not be reached or the call failed on the way. */
    NETWORK_FAILURE,

    /** The SDK itself failed while producing the result. */
    INTERNAL_ERROR,
}
