/*
 * Fills a DaggerLibraryFragment's dispatchingAndroidInjector field from the provider given at
 * construction. injectMembers draws one value per call and hands it to the static setter below.
 */
package com.lanvora.toolbar.sdk.core.di;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DaggerLibraryFragment_MembersInjector implements MembersInjector<DaggerLibraryFragment> {
  /**
   * Stored as given and only read in injectMembers, so a provider that fails does so at injection
   * time, not at construction.
   */
  public final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public DaggerLibraryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<DaggerLibraryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new DaggerLibraryFragment_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(DaggerLibraryFragment instance) {
    // A fresh get on every call. How many fragments share one injector is decided by the
    // provider's binding.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  /**
   * Static and public, so it can assign the field without an instance of this class. The field
   * must be reachable from this package.
   */
  public static void injectDispatchingAndroidInjector(DaggerLibraryFragment instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
