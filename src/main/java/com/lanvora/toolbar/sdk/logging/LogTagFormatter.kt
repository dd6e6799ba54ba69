/*
 * Turns a fully qualified class name and line number into a short tag such as Foo:42, dropping the
 * package and any trailing $-suffixes.
 */
package com.lanvora.toolbar.sdk.logging

import java.util.regex.Pattern
import javax.inject.Inject

class LogTagFormatter @Inject constructor() {
    fun formatTag(fullClassName: String, lineNumber: Int): String {
        // For example, com.a.Foo$1$run first becomes com.a.Foo, and simpleClassName then yields
        // Foo.
        val cleanedName = anonymousClassPattern.matcher(fullClassName).replaceAll("")
        val shortClassName = simpleClassName(cleanedName)
        return "$shortClassName${if (lineNumber > 0) ":$lineNumber" else ""}"
    }

    private fun simpleClassName(fullClassName: String) =
        fullClassName.substring(fullClassName.lastIndexOf('.') + 1)

    companion object {
        private val anonymousClassPattern = Pattern.compile("(\\$[a-zA-Z0-9._]*)+$")
    }
}
