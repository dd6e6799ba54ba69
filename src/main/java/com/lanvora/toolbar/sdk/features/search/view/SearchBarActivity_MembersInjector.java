/*
 * Fills the dependency fields of a SearchBarActivity from four providers kept since construction.
 * injectMembers takes one value from each provider per call. It first passes the dispatching
 * Android injector to DaggerLibraryActivity_MembersInjector, then sets picasso, viewModelFactory
 * and logger through this class's static setters. Those setters are public and static, so they can
 * be used on their own with a value already in hand.
 */
package com.lanvora.toolbar.sdk.features.search.view;

import com.lanvora.toolbar.sdk.core.ToolbarLogger;
import com.lanvora.toolbar.sdk.core.di.DaggerLibraryActivity_MembersInjector;
import com.lanvora.toolbar.sdk.core.di.modules.ViewModelFactory;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class SearchBarActivity_MembersInjector implements MembersInjector<SearchBarActivity> {
  public final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public final Provider<Picasso> picassoProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<ToolbarLogger> toolbarLoggerProvider;

  /**
   * Stores the providers without calling any of them; values are fetched only during
   * injectMembers.
   */
  public SearchBarActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<Picasso> picassoProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ToolbarLogger> toolbarLoggerProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.picassoProvider = picassoProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.toolbarLoggerProvider = toolbarLoggerProvider;
  }

  public static MembersInjector<SearchBarActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<Picasso> picassoProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ToolbarLogger> toolbarLoggerProvider) {
    return new SearchBarActivity_MembersInjector(dispatchingAndroidInjectorProvider, picassoProvider, viewModelFactoryProvider, toolbarLoggerProvider);
  }

  @Override
  public void injectMembers(SearchBarActivity instance) {
    // The base-type injection runs first. A provider that throws here or later leaves the
    // remaining fields unset.
    DaggerLibraryActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectLogger(instance, toolbarLoggerProvider.get());
  }

  public static void injectPicasso(SearchBarActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectViewModelFactory(SearchBarActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * The provider field is toolbarLoggerProvider, but this setter is named injectLogger and writes
   * the activity's logger field.
   */
  public static void injectLogger(SearchBarActivity instance, ToolbarLogger logger) {
    instance.logger = logger;
  }
}
