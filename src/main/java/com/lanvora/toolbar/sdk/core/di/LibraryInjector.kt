/*
 * LibraryInjection forwards every inject call to the one implementation it holds.
 */
package com.lanvora.toolbar.sdk.core.di

/**
 * Injects the members of an object the SDK does not construct itself (activities, fragments,
 * workers).
 */
interface LibraryInjector {
    fun inject(instance: Any)
}
