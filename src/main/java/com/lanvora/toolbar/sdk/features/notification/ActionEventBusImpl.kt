/*
 * Marking the listener @Volatile makes a listener set on one thread visible to taps reported on
 * another. The listener then runs on whichever thread calls onActionClicked.
 */
package com.lanvora.toolbar.sdk.features.notification

/**
 * Holds the one listener the host set; a later call replaces it. Taps before any listener is set
 * are dropped.
 */
class ActionEventBusImpl : ActionEventsBus {
    @Volatile
    private var listener: ((String) -> Unit)? = null

    override fun setActionEventsListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun onActionClicked(action: String) {
        listener?.invoke(action)
    }
}
