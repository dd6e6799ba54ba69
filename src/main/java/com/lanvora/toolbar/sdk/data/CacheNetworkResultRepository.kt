/*
 * Base class for repositories that combine a cached value with a remote fetch. A subclass passes
 * its cache read, remote call and transform to createCacheNetworkFlow. catch handles only errors
 * raised upstream of it, not errors thrown by the collector.
 */
package com.lanvora.toolbar.sdk.data

import com.lanvora.toolbar.sdk.data.cache.CacheSessionDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * A repository that emits the cached value first and then the remote one.
 *
 * @param P parameters of a request
 * @param D domain value emitted
 * @param N network response that is turned into [D]
 */
abstract class CacheNetworkResultRepository<P, D, N>(
    cacheSessionDataSource: CacheSessionDataSource,
) : NetworkRepository(cacheSessionDataSource) {
    /**
     * Returned flows are cold, so none of the three steps runs until a collector starts. Each
     * collection runs them again.
     */
    abstract suspend fun getDomainResultFlow(params: P): Flow<DomainResult<D>>

    /**
     * A throwable from any of the three steps ends the flow with an INTERNAL_ERROR failure.
     */
    protected fun createCacheNetworkFlow(
        cache: suspend () -> D?,
        remote: suspend () -> DomainResult<N>,
        transform: suspend (N) -> D,
    ): Flow<DomainResult<D>> =
        flow { FetchFlow(cache, remote, transform) }.catch { FailureFlow(it) }
}
