/*
 * Sets a DaggerLibraryActivity's dispatchingAndroidInjector from the provider given at
 * construction. A component calls injectMembers when it injects such an activity.
 */
package com.lanvora.toolbar.sdk.core.di;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DaggerLibraryActivity_MembersInjector implements MembersInjector<DaggerLibraryActivity> {
  /**
   * Public and final. Each injectMembers call asks it for a value anew, so whether activities
   * share one injector depends on the provider's binding.
   */
  public final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public DaggerLibraryActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<DaggerLibraryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new DaggerLibraryActivity_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(DaggerLibraryActivity instance) {
    // get is called on every injection and the result is written straight into the activity.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  /**
   * Static, so the field can be set without an injector object. It writes the property's backing
   * field, which lateinit exposes to Java with the setter's visibility.
   */
  public static void injectDispatchingAndroidInjector(DaggerLibraryActivity instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
