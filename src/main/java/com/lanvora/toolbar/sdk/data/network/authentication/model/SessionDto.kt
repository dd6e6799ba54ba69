package com.lanvora.toolbar.sdk.data.network.authentication.model

/**
 * A data class to return session
 */
data class SessionDto(
    val token: String,
    val installationId: String,
)
