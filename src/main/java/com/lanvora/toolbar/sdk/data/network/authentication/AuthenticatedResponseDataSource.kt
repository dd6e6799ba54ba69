/*
 * Base for data sources whose request needs an auth token: subclasses implement getResponse, and
 * getAuthenticatedResponse hands it to NetworkCallAuthenticator, which supplies or renews the
 * token.
 */
package com.lanvora.toolbar.sdk.data.network.authentication

import com.lanvora.toolbar.sdk.data.network.authentication.model.AuthenticateDto
import com.lanvora.toolbar.sdk.data.network.authentication.model.AuthenticatedResponse

abstract class AuthenticatedResponseDataSource<T>(
    private val networkCallAuthenticator: NetworkCallAuthenticator<T>
) {
    abstract suspend fun getResponse(token: String): T

    suspend fun getAuthenticatedResponse(authenticateDto: AuthenticateDto): AuthenticatedResponse<T> =
        networkCallAuthenticator.ensureAuthenticated(authenticateDto) { getResponse(it) }
}
