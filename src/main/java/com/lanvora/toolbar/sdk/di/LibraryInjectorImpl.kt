/*
 * Forwards each inject request to the toolbar's androidInjector, fetched again on every call. The
 * instance is typed Any, so its runtime class picks the injector entry.
 */
package com.lanvora.toolbar.sdk.di

import com.lanvora.toolbar.sdk.LanvoraToolbarImpl
import com.lanvora.toolbar.sdk.core.di.LibraryInjector

/**
 * Injects Android- and WorkManager-built objects through the component's dispatching injector.
 */
class LibraryInjectorImpl(private val toolbar: LanvoraToolbarImpl) : LibraryInjector {
    override fun inject(instance: Any) {
        toolbar.androidInjector().inject(instance)
    }
}
