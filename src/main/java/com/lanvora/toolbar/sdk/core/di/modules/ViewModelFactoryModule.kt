/*
 * Lets the ViewModel map exist even when no module contributes, so ViewModelFactory then gets an
 * empty map instead of a missing binding.
 */
package com.lanvora.toolbar.sdk.core.di.modules

import androidx.lifecycle.ViewModel
import dagger.Module
import dagger.multibindings.Multibinds

/**
 * Declares the ViewModel map that ViewModelFactory takes; the feature ViewModel modules add to it
 * with @Binds @IntoMap @ViewModelKey(...).
 */
@Module
abstract class ViewModelFactoryModule {
    /**
     * Declaring the map of ViewModel also makes its Provider form injectable, and that form is
     * what ViewModelFactory takes.
     */
    @Multibinds
    abstract fun viewModels(): Map<Class<out ViewModel>, ViewModel>
}
