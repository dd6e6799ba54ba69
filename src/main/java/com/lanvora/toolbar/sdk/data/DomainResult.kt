/*
 * Models an operation's outcome as either a successful value or a failure reason.
 */
package com.lanvora.toolbar.sdk.data

import com.lanvora.toolbar.sdk.data.network.authentication.model.DomainResultFailureReason

sealed class DomainResult<out DomainT> {
    data class Success<out DomainT>(val value: DomainT) : DomainResult<DomainT>()
    /**
     * Carries no value.
     */
    data class Failure<out DomainT>(val failureReason: DomainResultFailureReason) : DomainResult<DomainT>()
}
