/*
 * Runs remote requests that need credentials, reading token, app id and publisher key from the
 * session cache, and maps each response kind to a DomainResult. When the server starts a new
 * session, its token and installation id are cached before the data is returned.
 */
package com.lanvora.toolbar.sdk.data

import com.lanvora.toolbar.sdk.data.cache.CacheSessionDataSource
import com.lanvora.toolbar.sdk.data.network.authentication.AuthenticatedResponseDataSource
import com.lanvora.toolbar.sdk.data.network.authentication.model.AuthenticateDto
import com.lanvora.toolbar.sdk.data.network.authentication.model.AuthenticatedResponse
import kotlinx.coroutines.sync.withLock

open class NetworkRepository(
    val cacheSessionDataSource: CacheSessionDataSource,
) {
    suspend fun <DomainT, R : AuthenticatedResponseDataSource<DomainT>> getFromRemote(remoteDataSource: R): DomainResult<DomainT> {
        // Calls sharing remoteCallMutex run one at a time, so a session saved by one call is seen
        // in the next call's credentials.
        remoteCallMutex.withLock {
            return when (val response =
                remoteDataSource.getAuthenticatedResponse(
                    AuthenticateDto(
                        token = cacheSessionDataSource.getAuthToken(),
                        appId = cacheSessionDataSource.getAppId(),
                        appSecret = cacheSessionDataSource.getPublisherKey(),
                    )
                )
            ) {
                is AuthenticatedResponse.Response -> DomainResult.Success(response.data)
                is AuthenticatedResponse.AuthenticatedCallFailed -> DomainResult.Failure(response.failureReason)
                is AuthenticatedResponse.NewSessionResponse -> {
                    // Saved before returning so later requests use the new token.
                    cacheSessionDataSource.saveToken(response.sessionDto.token)
                    cacheSessionDataSource.saveInstallationId(response.sessionDto.installationId)
                    DomainResult.Success(response.data)
                }
            }
        }
    }
}
