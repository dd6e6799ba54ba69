/*
 * Looks up the exact requested class in the injected map and returns a new result from its
 * provider on each create.
 */
package com.lanvora.toolbar.sdk.core.di.modules

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates the screens' ViewModels from the providers that the feature ViewModel modules put in
 * the map under their ViewModelKey.
 */
class ViewModelFactory @Inject constructor(
    private val creators: @JvmSuppressWildcards Map<Class<out ViewModel>, Provider<ViewModel>>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Only an exact match counts. A subclass or superclass of a bound ViewModel finds nothing
        // and throws.
        val creator = creators[modelClass]
            ?: throw IllegalArgumentException("No ViewModel bound for ${modelClass.name}")
        // The cast is unchecked, and the map key is what ties each provider to its class.
        @Suppress("UNCHECKED_CAST")
        return creator.get() as T
    }
}
