/*
 * A logging interface with one method per level. hd is the output meant for the host app, and
 * errors can be handed to a function the host supplies.
 */
package com.lanvora.toolbar.sdk.core

interface ToolbarLogger {
    fun d(message: String)

    /**
     * error defaults to null, so a plain message can be logged at error level.
     */
    fun e(message: String, error: Throwable? = null)

    fun i(message: String)

    /**
     * Debug output that the host app sees once it enabled debug mode.
     */
    fun hd(message: String)

    fun w(message: String)

    fun v(message: String)

    /**
     * isDebug turns on the SDK's internal debug output; otherwise isEnabled is the host's debug
     * mode.
     */
    fun setLogMode(isDebug: Boolean, isEnabled: Boolean)

    fun setErrorsCallback(callback: (text: String, error: Throwable?) -> Unit)
}
