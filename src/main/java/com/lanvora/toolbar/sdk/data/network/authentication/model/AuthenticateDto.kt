package com.lanvora.toolbar.sdk.data.network.authentication.model

/**
 * Data class returned as response from authentication api
 *
 * @param token Authentication token
 * @param appId AppId
 * @param appSecret AppSecret
 */
data class AuthenticateDto(
    val token: String,
    val appId: String,
    val appSecret: String,
)
