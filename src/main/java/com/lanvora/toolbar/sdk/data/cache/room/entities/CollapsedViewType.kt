/*
 * A plain enum with no fields or behaviour of its own.
 */
package com.lanvora.toolbar.sdk.data.cache.room.entities

/**
 * The two collapsed notification layouts. Stored by constant name, so renaming a constant breaks
 * rows and preferences already written.
 */
enum class CollapsedViewType {
    STANDARD,
    FOCUSED
}
