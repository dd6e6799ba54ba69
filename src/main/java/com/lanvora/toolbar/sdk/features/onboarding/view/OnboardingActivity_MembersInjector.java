/*
 * Fills the dependency fields of an OnboardingActivity from six providers that are stored at
 * construction. Each injectMembers call pulls one value from every provider in a fixed order. The
 * dispatching Android injector goes first, handed to DaggerLibraryActivity_MembersInjector rather
 * than set here. Then come the Picasso instance, view model factory, keyguard manager, lock screen
 * checker and navigator. The public static inject methods each write one field, so they can be
 * called with a value already in hand and no injector instance.
 */
package com.lanvora.toolbar.sdk.features.onboarding.view;

import android.app.KeyguardManager;

import com.lanvora.toolbar.sdk.core.di.DaggerLibraryActivity_MembersInjector;
import com.lanvora.toolbar.sdk.core.di.modules.ViewModelFactory;
import com.lanvora.toolbar.sdk.core.navigation.Navigator;
import com.lanvora.toolbar.sdk.core.utils.LockScreenActiveCheckerUtil;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  /**
   * Its value is passed to DaggerLibraryActivity_MembersInjector in injectMembers, not to a setter
   * in this class.
   */
  public final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public final Provider<Picasso> picassoProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<KeyguardManager> keyguardManagerProvider;

  public final Provider<LockScreenActiveCheckerUtil> lockScreenActiveCheckerUtilProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * Only stores the providers and queries none of them, so every value is resolved when
   * injectMembers runs, not when the injector is built.
   */
  public OnboardingActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<Picasso> picassoProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<LockScreenActiveCheckerUtil> lockScreenActiveCheckerUtilProvider,
      Provider<Navigator> navigatorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.picassoProvider = picassoProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.keyguardManagerProvider = keyguardManagerProvider;
    this.lockScreenActiveCheckerUtilProvider = lockScreenActiveCheckerUtilProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<OnboardingActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<Picasso> picassoProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<KeyguardManager> keyguardManagerProvider,
      Provider<LockScreenActiveCheckerUtil> lockScreenActiveCheckerUtilProvider,
      Provider<Navigator> navigatorProvider) {
    return new OnboardingActivity_MembersInjector(dispatchingAndroidInjectorProvider, picassoProvider, viewModelFactoryProvider, keyguardManagerProvider, lockScreenActiveCheckerUtilProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(OnboardingActivity instance) {
    // The base injection runs before this class's own fields are set. If any provider's get
    // throws, the fields that come after it in this order stay unset.
    DaggerLibraryActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    // Each get may give a new or shared instance depending on how the provider is scoped; this
    // class does not decide that.
    injectPicasso(instance, picassoProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectKeyguardManager(instance, keyguardManagerProvider.get());
    injectLockScreenActiveCheckerUtil(instance, lockScreenActiveCheckerUtilProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Writes straight to the activity's field with no null check, so a null value is stored as is.
   */
  public static void injectPicasso(OnboardingActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectViewModelFactory(OnboardingActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectKeyguardManager(OnboardingActivity instance,
      KeyguardManager keyguardManager) {
    instance.keyguardManager = keyguardManager;
  }

  public static void injectLockScreenActiveCheckerUtil(OnboardingActivity instance,
      LockScreenActiveCheckerUtil lockScreenActiveCheckerUtil) {
    instance.lockScreenActiveCheckerUtil = lockScreenActiveCheckerUtil;
  }

  /**
   * Last of the field setters, matching the last step of injectMembers.
   */
  public static void injectNavigator(OnboardingActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
