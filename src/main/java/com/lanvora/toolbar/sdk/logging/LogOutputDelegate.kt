/*
 * Each method passes its arguments unchanged to the matching android.util.Log call. As an injected
 * instance, it can be replaced where the static Log cannot.
 */
package com.lanvora.toolbar.sdk.logging

import android.util.Log
import javax.inject.Inject

/**
 * Where ToolbarLoggerImpl writes: the Android log.
 */
class LogOutputDelegate @Inject constructor() {
    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    /**
     * error may be null, and then the message is logged without a stack trace.
     */
    fun e(tag: String, message: String, error: Throwable?) {
        Log.e(tag, message, error)
    }

    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    fun w(tag: String, message: String) {
        Log.w(tag, message)
    }

    fun v(tag: String, message: String) {
        Log.v(tag, message)
    }
}
