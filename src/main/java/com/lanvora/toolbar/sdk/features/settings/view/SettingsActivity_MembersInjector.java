/*
 * Fills the injectable fields of a SettingsActivity from three Dagger providers. The constructor,
 * or create, stores the providers once. Each injectMembers call then asks each provider for a
 * value with get() and assigns it. The dispatching injector goes through
 * DaggerLibraryActivity_MembersInjector, and viewModelFactory and logger are written here. The
 * static inject methods let a caller make one of these assignments on its own with a value it
 * already holds.
 */
package com.lanvora.toolbar.sdk.features.settings.view;

import com.lanvora.toolbar.sdk.core.ToolbarLogger;
import com.lanvora.toolbar.sdk.core.di.DaggerLibraryActivity_MembersInjector;
import com.lanvora.toolbar.sdk.core.di.modules.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * Providers are kept instead of values, so each injectMembers call gets whatever the provider
   * yields at that moment.
   */
  public final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<ToolbarLogger> loggerProvider;

  public SettingsActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<ToolbarLogger> loggerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider, Provider<ToolbarLogger> loggerProvider) {
    return new SettingsActivity_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider, loggerProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // This assignment is delegated to DaggerLibraryActivity_MembersInjector, so that field is
    // written there and never in this class.
    DaggerLibraryActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null argument is stored as is; the field
   * must be reachable from this package.
   */
  public static void injectViewModelFactory(SettingsActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectLogger(SettingsActivity instance, ToolbarLogger logger) {
    instance.logger = logger;
  }
}
