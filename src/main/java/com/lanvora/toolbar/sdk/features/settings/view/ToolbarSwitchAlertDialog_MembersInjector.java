/*
 * Fills the injectable fields of a ToolbarSwitchAlertDialog from two Dagger providers kept since
 * construction. Each injectMembers call first passes a fresh dispatching injector to
 * DaggerLibraryDialogFragment_MembersInjector, then sets viewModelFactory through the static
 * helper. The helper can also be called on its own with a ready value.
 */
package com.lanvora.toolbar.sdk.features.settings.view;

import com.lanvora.toolbar.sdk.core.di.DaggerLibraryDialogFragment_MembersInjector;
import com.lanvora.toolbar.sdk.core.di.modules.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ToolbarSwitchAlertDialog_MembersInjector implements MembersInjector<ToolbarSwitchAlertDialog> {
  public final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ToolbarSwitchAlertDialog_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ToolbarSwitchAlertDialog> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new ToolbarSwitchAlertDialog_MembersInjector(dispatchingAndroidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ToolbarSwitchAlertDialog instance) {
    // The dialog goes to the dialog-fragment injector, not the activity one, because this
    // injector's target is a dialog rather than an activity.
    DaggerLibraryDialogFragment_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain field write with no check; whatever value is given, null included, replaces the current
   * factory.
   */
  public static void injectViewModelFactory(ToolbarSwitchAlertDialog instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
