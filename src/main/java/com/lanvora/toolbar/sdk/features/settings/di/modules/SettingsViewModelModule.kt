/*
 * Adds SettingsViewModel to the Dagger ViewModel map under its own class key, so it can be looked
 * up by class.
 */
package com.lanvora.toolbar.sdk.features.settings.di.modules

import androidx.lifecycle.ViewModel
import com.lanvora.toolbar.sdk.core.di.modules.ViewModelKey
import com.lanvora.toolbar.sdk.features.settings.viewmodel.SettingsViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class SettingsViewModelModule {
    /**
     * Binds creates no instance of its own; Dagger supplies the object built by
     * SettingsViewModel's injectable constructor.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel::class)
    abstract fun bindSettingsViewModel(viewModel: SettingsViewModel): ViewModel
}
