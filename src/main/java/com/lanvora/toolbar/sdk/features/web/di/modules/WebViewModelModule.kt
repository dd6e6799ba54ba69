/*
 * Adds WebViewModel to the Dagger ViewModel map under its class key, the same way the settings
 * feature registers its view model.
 */
package com.lanvora.toolbar.sdk.features.web.di.modules

import androidx.lifecycle.ViewModel
import com.lanvora.toolbar.sdk.core.di.modules.ViewModelKey
import com.lanvora.toolbar.sdk.features.web.viewmodel.WebViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class WebViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(WebViewModel::class)
    abstract fun bindWebViewModel(viewModel: WebViewModel): ViewModel
}
