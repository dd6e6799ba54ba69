/*
 * Dagger module that generates an injector for OnboardingActivity, so its @Inject fields are
 * filled in.
 */
package com.lanvora.toolbar.sdk.features.onboarding.di.modules

import com.lanvora.toolbar.sdk.features.onboarding.view.OnboardingActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class OnboardingActivitiesModule {
    @ContributesAndroidInjector
    abstract fun contributeOnboardingActivity(): OnboardingActivity
}
