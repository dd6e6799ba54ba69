/*
 * Routes log calls to a LogOutputDelegate, filtered by a LogMode that setLogMode sets and that
 * starts as NoDebug. Debug and verbose output need InternalDebug, while info and hd also pass in
 * HostDebug. Errors and warnings are written in every mode and are also forwarded to the optional
 * errors callback.
 */
package com.lanvora.toolbar.sdk.logging

import com.lanvora.toolbar.sdk.core.ToolbarLogger

class ToolbarLoggerImpl(
    private val logOutputDelegate: LogOutputDelegate,
    private val debugLogTagger: DebugLogTagger
) : ToolbarLogger {
    private var logMode: LogMode = LogMode.NoDebug
    private var errorsCallback: ((text: String, error: Throwable?) -> Unit)? = null

    /**
     * Only InternalDebug asks the DebugLogTagger for a tag; a null tag, or any other mode, falls
     * back to DEFAULT_TAG.
     */
    private fun resolveTag(): String {
        return if (logMode == LogMode.InternalDebug) debugLogTagger.getTag() ?: DEFAULT_TAG
        else DEFAULT_TAG
    }

    override fun d(message: String) {
        if (logMode == LogMode.InternalDebug)
            logOutputDelegate.d(resolveTag(), message)
    }

    override fun e(message: String, error: Throwable?) {
        logOutputDelegate.e(resolveTag(), message, error)
        errorsCallback?.invoke(message, error)
    }

    override fun i(message: String) {
        if (logMode == LogMode.InternalDebug || logMode == LogMode.HostDebug)
            logOutputDelegate.i(resolveTag(), message)
    }

    /**
     * hd writes at debug level like d, but it is also shown in HostDebug.
     */
    override fun hd(message: String) {
        if (logMode == LogMode.InternalDebug || logMode == LogMode.HostDebug)
            logOutputDelegate.d(resolveTag(), message)
    }

    override fun w(message: String) {
        logOutputDelegate.w(resolveTag(), message)
        errorsCallback?.invoke(message, null)
    }

    override fun v(message: String) {
        if (logMode == LogMode.InternalDebug)
            logOutputDelegate.v(resolveTag(), message)
    }

    /**
     * isDebug takes precedence, so (true, false) still gives InternalDebug, (false, true) gives
     * HostDebug and (false, false) gives NoDebug.
     */
    override fun setLogMode(isDebug: Boolean, isEnabled: Boolean) {
        this.logMode = when {
            isDebug -> LogMode.InternalDebug
            !isDebug && isEnabled -> LogMode.HostDebug
            !isDebug && !isEnabled -> LogMode.NoDebug
            else -> this.logMode
        }
    }

    override fun setErrorsCallback(callback: (text: String, error: Throwable?) -> Unit) {
        errorsCallback = callback
    }

    companion object {
        const val DEFAULT_TAG = "LanvoraToolbar"
    }
}
