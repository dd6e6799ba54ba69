/*
 * Puts SearchBarViewModel into Dagger's multibound ViewModel map under its own class key, so the
 * search screen can obtain it by class.
 */
package com.lanvora.toolbar.sdk.features.search.di.modules

import androidx.lifecycle.ViewModel
import com.lanvora.toolbar.sdk.core.di.modules.ViewModelKey
import com.lanvora.toolbar.sdk.features.search.viewmodel.SearchBarViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class SearchBarViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(SearchBarViewModel::class)
    abstract fun bindSearchBarViewModel(viewModel: SearchBarViewModel): ViewModel
}
