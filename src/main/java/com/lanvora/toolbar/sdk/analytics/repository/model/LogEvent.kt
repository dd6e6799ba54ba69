/*
 * Subclasses must supply eventName. They get no context fields, so EventMapper sends them
 * unchanged.
 */
package com.lanvora.toolbar.sdk.analytics.repository.model

/**
 * A log line sent through the events pipeline under its level or a caller-chosen name.
 */
abstract class LogEvent : DomainEvent {
    abstract override val eventName: String
}
