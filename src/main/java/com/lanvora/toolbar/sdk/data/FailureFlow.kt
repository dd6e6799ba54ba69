/*
 * Lets a flow collector report a caught error as a failure.
 */
package com.lanvora.toolbar.sdk.data

import com.lanvora.toolbar.sdk.data.network.authentication.model.DomainResultFailureReason
import kotlinx.coroutines.flow.FlowCollector

suspend fun <T> FlowCollector<DomainResult<T>>.FailureFlow(
    e: Throwable
){
    // The reason is always INTERNAL_ERROR.
    emit(DomainResult.Failure(DomainResultFailureReason.INTERNAL_ERROR))
}
