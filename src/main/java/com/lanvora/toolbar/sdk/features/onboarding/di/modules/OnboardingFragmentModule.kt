/*
 * Dagger module that generates injectors for the two onboarding page fragments, so their @Inject
 * fields (Picasso and the ViewModel factory) are filled in when they attach.
 */
package com.lanvora.toolbar.sdk.features.onboarding.di.modules

import com.lanvora.toolbar.sdk.features.onboarding.view.OnboardingBenefitsFragment
import com.lanvora.toolbar.sdk.features.onboarding.view.OnboardingCustomizationFragment
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class OnboardingFragmentModule {
    @ContributesAndroidInjector
    abstract fun contributeOnboardingBenefitsFragment(): OnboardingBenefitsFragment

    @ContributesAndroidInjector
    abstract fun contributeOnboardingCustomizationFragment(): OnboardingCustomizationFragment
}
