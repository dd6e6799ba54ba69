/*
 * Fills a DaggerLibraryDialogFragment's dispatchingAndroidInjector from a provider. Injecting such
 * a fragment calls injectMembers, which takes one value from the provider and writes it into the
 * field.
 */
package com.lanvora.toolbar.sdk.core.di;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class DaggerLibraryDialogFragment_MembersInjector implements MembersInjector<DaggerLibraryDialogFragment> {
  /**
   * Kept for the life of this injector. It is read once per injectMembers call, never at
   * construction.
   */
  public final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public DaggerLibraryDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
  }

  public static MembersInjector<DaggerLibraryDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
    return new DaggerLibraryDialogFragment_MembersInjector(dispatchingAndroidInjectorProvider);
  }

  @Override
  public void injectMembers(DaggerLibraryDialogFragment instance) {
    // The provider is asked again for every fragment, so repeated injections may or may not share
    // one instance, depending on its binding.
    injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
  }

  /**
   * Static, so the field can be set without building an injector. It assigns the lateinit
   * property's backing field, which Java can see.
   */
  public static void injectDispatchingAndroidInjector(DaggerLibraryDialogFragment instance,
      DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
    instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
  }
}
