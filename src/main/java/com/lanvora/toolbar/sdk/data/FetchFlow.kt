package com.lanvora.toolbar.sdk.data

import kotlinx.coroutines.flow.FlowCollector

// Emits the cached value first (if any), then the remote result.
suspend fun <D, N> FlowCollector<DomainResult<D>>.FetchFlow(
    cache: suspend () -> D?,
    remote: suspend () -> DomainResult<N>,
    transform: suspend (N) -> D,
){
    // A null cache emits nothing, and the cached value skips transform; only the remote value
    // passes through it.
    cache()?.let { emit(DomainResult.Success(it)) }
    // A failure is rebuilt rather than re-emitted, keeping only its reason.
    when (val  result = remote()){
        is DomainResult.Success -> emit(DomainResult.Success(transform(result.value)))
        is DomainResult.Failure -> emit(DomainResult.Failure(result.failureReason))
    }
}
