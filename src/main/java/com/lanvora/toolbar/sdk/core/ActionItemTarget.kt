/*
 * Renaming a constant stops stored rows and parcels from resolving. Changing targetName only
 * alters the values reported in analytics.
 */
package com.lanvora.toolbar.sdk.core

/**
 * Where an action item of the toolbar leads. Stored by constant name (Room, parcels), while
 * targetName is the value reported in analytics events.
 */
enum class ActionItemTarget(val targetName: String) {
    WEB_VIEW("web_view"),
    EXTERNAL_VIEW("external_view"),
    CAMERA("camera"),
}
