/*
 * One suspending call per result, unlike the flow-based CacheNetworkResultRepository.
 */
package com.lanvora.toolbar.sdk.data

/**
 * A repository that produces one domain result per call.
 */
interface DomainResultRepository<T> {
    suspend fun getDomainResult(): DomainResult<T>
}
