/*
 * Sends each logged event to the repository in the background, so logEvent returns at once and the
 * caller's thread never waits for I/O or the lock.
 */
package com.lanvora.toolbar.sdk.analytics

import com.lanvora.toolbar.sdk.analytics.repository.EventsRepository
import com.lanvora.toolbar.sdk.analytics.repository.model.DomainEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class Analytics @Inject internal constructor(
    private val repository: EventsRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    private val mutex = Mutex()
    fun logEvent(event: DomainEvent) {
        // Each call builds a new scope on the injected dispatcher, and nothing here keeps or
        // cancels it. The post therefore runs until the repository call returns, whatever happens
        // to the caller.
        CoroutineScope(ioDispatcher).launch {
            // Runs one post at a time, so a cycle that reads, sends and deletes the cache cannot
            // overlap another and resend or lose events.
            mutex.withLock {
                repository.postEvent(event)
            }
        }
    }
}
