/*
 * Holds one injector. Calling inject before setLibraryInjector throws, because the property is
 * lateinit.
 */
package com.lanvora.toolbar.sdk.core.di

/**
 * Holds the injector set up by initialize, so that classes built by Android or WorkManager can
 * fill their @Inject members.
 */
object LibraryInjection {
    /**
     * Volatile, so an injector set on one thread is seen by injections made on other threads.
     */
    @Volatile
    private lateinit var libraryInjector: LibraryInjector

    fun setLibraryInjector(injector: LibraryInjector) {
        libraryInjector = injector
    }

    fun inject(instance: Any) {
        libraryInjector.inject(instance)
    }
}
