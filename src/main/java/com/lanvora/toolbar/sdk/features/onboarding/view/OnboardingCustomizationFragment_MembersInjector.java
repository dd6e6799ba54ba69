/*
 * Gives an OnboardingCustomizationFragment its dispatching Android injector, a Picasso instance
 * and a view model factory, each taken from a javax.inject provider kept by the constructor or
 * create. In injectMembers, the dispatching injector is written first through
 * DaggerLibraryFragment_MembersInjector, and then the two fragment fields are written through this
 * class's own static setters.
 */
package com.lanvora.toolbar.sdk.features.onboarding.view;

import com.lanvora.toolbar.sdk.core.di.DaggerLibraryFragment_MembersInjector;
import com.lanvora.toolbar.sdk.core.di.modules.ViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OnboardingCustomizationFragment_MembersInjector implements MembersInjector<OnboardingCustomizationFragment> {
  /**
   * Kept as a provider and resolved once per injectMembers call, so the fragment gets whatever
   * instance that binding returns at injection time.
   */
  public final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public final Provider<Picasso> picassoProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public OnboardingCustomizationFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<Picasso> picassoProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.picassoProvider = picassoProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<OnboardingCustomizationFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<Picasso> picassoProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new OnboardingCustomizationFragment_MembersInjector(dispatchingAndroidInjectorProvider, picassoProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnboardingCustomizationFragment instance) {
    // Reuses the other injector's static setter for this field, which is why this class declares
    // only injectPicasso and injectViewModelFactory.
    DaggerLibraryFragment_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Direct assignment with no null check; a second call replaces the value.
   */
  public static void injectPicasso(OnboardingCustomizationFragment instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectViewModelFactory(OnboardingCustomizationFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
