/*
 * A two-call contract: one side registers the listener, and the other reports tapped action names.
 */
package com.lanvora.toolbar.sdk.features.notification

/**
 * Carries the name of each tapped toolbar action to the host's action listener.
 */
interface ActionEventsBus {
    fun setActionEventsListener(listener: (String) -> Unit)

    fun onActionClicked(action: String)
}
