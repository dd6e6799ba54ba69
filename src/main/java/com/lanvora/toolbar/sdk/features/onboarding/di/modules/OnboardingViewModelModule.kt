/*
 * Puts OnboardingViewModel into Dagger's multibound ViewModel map under its own class key, so the
 * screens can obtain it by class.
 */
package com.lanvora.toolbar.sdk.features.onboarding.di.modules

import androidx.lifecycle.ViewModel
import com.lanvora.toolbar.sdk.core.di.modules.ViewModelKey
import com.lanvora.toolbar.sdk.features.onboarding.viewmodel.OnboardingViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
internal abstract class OnboardingViewModelModule {
    @Binds
    @IntoMap
    @ViewModelKey(OnboardingViewModel::class)
    abstract fun bindOnboardingViewModel(viewModel: OnboardingViewModel): ViewModel
}
