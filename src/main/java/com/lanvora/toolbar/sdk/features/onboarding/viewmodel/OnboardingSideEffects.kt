/*
 * One-off onboarding events the UI reacts to: skip, back, opt out, done, or moving to a numbered
 * page.
 */
package com.lanvora.toolbar.sdk.features.onboarding.viewmodel

sealed class OnboardingSideEffects {
    object Skip : OnboardingSideEffects()
    data class ChangePage(val page: Int) : OnboardingSideEffects()
    object OptOut : OnboardingSideEffects()
    object Done : OnboardingSideEffects()
    object Back : OnboardingSideEffects()
}
