/*
 * Passes the session store on to NetworkRepository. Subclasses only have to implement
 * getDomainResult.
 */
package com.lanvora.toolbar.sdk.data

import com.lanvora.toolbar.sdk.data.cache.CacheSessionDataSource

/**
 * A repository whose result comes from authenticated remote calls. The result value may be null
 * (a subclass may narrow it to non-null), since a sync can succeed without producing a model.
 */
abstract class NetworkResultRepository<T>(
    cacheSessionDataSource: CacheSessionDataSource,
) : NetworkRepository(cacheSessionDataSource) {
    /**
     * A success may carry null, so callers must handle a missing value even when the result
     * succeeds.
     */
    abstract suspend fun getDomainResult(): DomainResult<T?>
}
