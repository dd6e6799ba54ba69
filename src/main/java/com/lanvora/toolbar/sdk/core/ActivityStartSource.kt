/*
 * IntentBuilderImpl passes it to SettingsActivity as an intent extra.
 */
package com.lanvora.toolbar.sdk.core

/**
 * Who asked for a screen: the host app through the SDK API, or a tap on the notification.
 */
enum class ActivityStartSource {
    SDK_API,
    NOTIFICATION,
}
