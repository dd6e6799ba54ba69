/*
 * Severity of a log line. ERROR is the only level defined.
 */
package com.lanvora.toolbar.sdk.analytics.repository.model

enum class LogLevel {
    ERROR,
}
