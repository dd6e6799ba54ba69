/*
 * Finds the first stack frame of the current thread that lies outside the logging classes and
 * passes its class name and line number to LogTagFormatter.
 */
package com.lanvora.toolbar.sdk.logging

import com.lanvora.toolbar.sdk.core.ToolbarLogger
import javax.inject.Inject

/**
 * Tags a debug log line with the class and line that called the logger, e.g. "Foo:42".
 */
class DebugLogTagger @Inject constructor(
    private val logTagFormatter: LogTagFormatter,
) {
    /**
     * Null when no frame outside the logger is found.
     */
    fun getTag(): String? = Throwable().stackTrace
        .firstOrNull { frame -> loggerClasses.none { frame.className.startsWith(it) } }
        ?.let { logTagFormatter.formatTag(it.className, it.lineNumber) }

    /**
     * These are prefix matches, so nested and generated classes under these names are skipped too.
     */
    private companion object {
        // The logging package and the ToolbarLogger interface, whose default-argument bridges
        // also sit between the caller and this class.
        val loggerClasses = listOf("com.lanvora.toolbar.sdk.logging.", ToolbarLogger::class.java.name)
    }
}
