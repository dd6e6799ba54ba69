/*
 * Sets the six injectable fields of a WebViewActivity from Dagger providers stored at
 * construction. injectMembers goes through them in a fixed order. It first passes the dispatching
 * injector to DaggerLibraryActivity_MembersInjector, then writes logger, viewModelFactory,
 * lockScreenActiveCheckerUtil, keyguardManager and navigator through the static helpers. Each
 * helper is a single field write that callers can also use alone with a value they already hold.
 * Each provider's get() is called once per injectMembers call.
 */
package com.lanvora.toolbar.sdk.features.web.view;

import android.app.KeyguardManager;

import com.lanvora.toolbar.sdk.core.ToolbarLogger;
import com.lanvora.toolbar.sdk.core.di.DaggerLibraryActivity_MembersInjector;
import com.lanvora.toolbar.sdk.core.di.modules.ViewModelFactory;
import com.lanvora.toolbar.sdk.core.navigation.Navigator;
import com.lanvora.toolbar.sdk.core.utils.LockScreenActiveCheckerUtil;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  /**
   * One provider per field that gets a value; the constructor stores them unchanged and they are
   * never reassigned.
   */
  public final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public final Provider<ToolbarLogger> loggerProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public final Provider<LockScreenActiveCheckerUtil> lockScreenActiveCheckerUtilProvider;

  public final Provider<KeyguardManager> keyguardManagerProvider;

  public final Provider<Navigator> navigatorProvider;

  /**
   * The parameter order must match the order used in create, since both take six providers in the
   * same sequence.
   */
  public WebViewActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ToolbarLogger> loggerProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LockScreenActiveCheckerUtil> lockScreenActiveCheckerUtilProvider,
      Provider<KeyguardManager> keyguardManagerProvider, Provider<Navigator> navigatorProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.loggerProvider = loggerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.lockScreenActiveCheckerUtilProvider = lockScreenActiveCheckerUtilProvider;
    this.keyguardManagerProvider = keyguardManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<ToolbarLogger> loggerProvider, Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<LockScreenActiveCheckerUtil> lockScreenActiveCheckerUtilProvider,
      Provider<KeyguardManager> keyguardManagerProvider, Provider<Navigator> navigatorProvider) {
    return new WebViewActivity_MembersInjector(dispatchingAndroidInjectorProvider, loggerProvider, viewModelFactoryProvider, lockScreenActiveCheckerUtilProvider, keyguardManagerProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(WebViewActivity instance) {
    // The base injector handles the dispatching field first. If a later provider's get() throws,
    // the fields assigned before it keep their new values.
    DaggerLibraryActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // This and the next two values are taken at injection time, so the activity holds the
    // instances the providers gave when it was injected.
    injectLockScreenActiveCheckerUtil(instance, lockScreenActiveCheckerUtilProvider.get());
    injectKeyguardManager(instance, keyguardManagerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  public static void injectLogger(WebViewActivity instance, ToolbarLogger logger) {
    instance.logger = logger;
  }

  public static void injectViewModelFactory(WebViewActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the given util with no check; null is stored as is.
   */
  public static void injectLockScreenActiveCheckerUtil(WebViewActivity instance,
      LockScreenActiveCheckerUtil lockScreenActiveCheckerUtil) {
    instance.lockScreenActiveCheckerUtil = lockScreenActiveCheckerUtil;
  }

  /**
   * The KeyguardManager comes from its provider, not from a lookup inside the activity, so it can
   * be swapped by changing the binding.
   */
  public static void injectKeyguardManager(WebViewActivity instance,
      KeyguardManager keyguardManager) {
    instance.keyguardManager = keyguardManager;
  }

  /**
   * Last assignment in injectMembers; a call made straight to this helper replaces any navigator
   * set before.
   */
  public static void injectNavigator(WebViewActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
