/*
 * Pairs an app id with a publisher key as an immutable value.
 */
package com.lanvora.toolbar.sdk.model

data class ToolbarCredentials(
    val appId: String,
    val publisherKey: String
)
