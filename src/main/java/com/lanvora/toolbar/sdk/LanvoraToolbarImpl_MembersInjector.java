/*
 * Fills the dependency fields of an already constructed LanvoraToolbarImpl through Dagger's
 * MembersInjector contract. The injector is built through create or the constructor with one
 * Provider per dependency, eight in all. injectMembers resolves each provider with get() and
 * passes the value to the matching static inject method, which does a plain field assignment. The
 * static methods can also be called on their own to set one field without any provider.
 */
package com.lanvora.toolbar.sdk;

import com.lanvora.toolbar.sdk.core.ToolbarLogger;
import com.lanvora.toolbar.sdk.core.navigation.Navigator;
import com.lanvora.toolbar.sdk.core.utils.NotificationUtil;
import com.lanvora.toolbar.sdk.data.cache.CacheSessionDataSource;
import com.lanvora.toolbar.sdk.data.cache.CacheUserPreferencesDataSource;
import com.lanvora.toolbar.sdk.features.notification.ActionEventsBus;
import com.lanvora.toolbar.sdk.initialization.LibraryInitializer;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Writes each dependency straight into LanvoraToolbarImpl's fields, so those fields must not be
 * private. A failing provider leaves the earlier fields set and the later ones unset.
 */
public final class LanvoraToolbarImpl_MembersInjector implements MembersInjector<LanvoraToolbarImpl> {
  /**
   * Providers are kept unresolved until injectMembers runs, so every injection asks each provider
   * again. Whether that yields a shared or a fresh object depends on how the provider was bound.
   */
  public final Provider<ToolbarLogger> loggerProvider;

  public final Provider<LibraryInitializer> initializerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<DispatchingAndroidInjector<Object>> dispatchingActivityInjectorProvider;

  public final Provider<NotificationUtil> notificationUtilProvider;

  public final Provider<ActionEventsBus> actionEventsBusProvider;

  public final Provider<CacheSessionDataSource> cacheSessionDataSourceProvider;

  public final Provider<CacheUserPreferencesDataSource> cacheUserPreferencesDataSourceProvider;

  /**
   * Stores the providers without checking them, so a null provider only fails, with a
   * NullPointerException, when injectMembers calls get() on it.
   */
  public LanvoraToolbarImpl_MembersInjector(Provider<ToolbarLogger> loggerProvider,
      Provider<LibraryInitializer> initializerProvider, Provider<Navigator> navigatorProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingActivityInjectorProvider,
      Provider<NotificationUtil> notificationUtilProvider,
      Provider<ActionEventsBus> actionEventsBusProvider,
      Provider<CacheSessionDataSource> cacheSessionDataSourceProvider,
      Provider<CacheUserPreferencesDataSource> cacheUserPreferencesDataSourceProvider) {
    // The provider fields are final, so the set of providers is fixed for this injector's
    // lifetime, and changing a dependency means building a new injector.
    this.loggerProvider = loggerProvider;
    this.initializerProvider = initializerProvider;
    this.navigatorProvider = navigatorProvider;
    this.dispatchingActivityInjectorProvider = dispatchingActivityInjectorProvider;
    this.notificationUtilProvider = notificationUtilProvider;
    this.actionEventsBusProvider = actionEventsBusProvider;
    this.cacheSessionDataSourceProvider = cacheSessionDataSourceProvider;
    this.cacheUserPreferencesDataSourceProvider = cacheUserPreferencesDataSourceProvider;
  }

  /**
   * Static entry point for building the injector; it adds nothing beyond the constructor and
   * passes the eight providers through in the same order.
   */
  public static MembersInjector<LanvoraToolbarImpl> create(
      Provider<ToolbarLogger> loggerProvider, Provider<LibraryInitializer> initializerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingActivityInjectorProvider,
      Provider<NotificationUtil> notificationUtilProvider,
      Provider<ActionEventsBus> actionEventsBusProvider,
      Provider<CacheSessionDataSource> cacheSessionDataSourceProvider,
      Provider<CacheUserPreferencesDataSource> cacheUserPreferencesDataSourceProvider) {
    return new LanvoraToolbarImpl_MembersInjector(loggerProvider, initializerProvider, navigatorProvider, dispatchingActivityInjectorProvider, notificationUtilProvider, actionEventsBusProvider, cacheSessionDataSourceProvider, cacheUserPreferencesDataSourceProvider);
  }

  /**
   * Calling this again on the same instance resolves every provider a second time and overwrites
   * all eight fields. It never constructs the instance, which must be non-null or the first
   * assignment throws a NullPointerException after loggerProvider.get() has already run.
   */
  @Override
  public void injectMembers(LanvoraToolbarImpl instance) {
    // Assigned in a fixed order, logger first and cache user preferences data source last, one
    // provider resolved per field.
    injectLogger(instance, loggerProvider.get());
    injectInitializer(instance, initializerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectDispatchingActivityInjector(instance, dispatchingActivityInjectorProvider.get());
    injectNotificationUtil(instance, notificationUtilProvider.get());
    injectActionEventsBus(instance, actionEventsBusProvider.get());
    injectCacheSessionDataSource(instance, cacheSessionDataSourceProvider.get());
    injectCacheUserPreferencesDataSource(instance, cacheUserPreferencesDataSourceProvider.get());
  }

  /**
   * Each static inject method assigns its argument as given, with no null check, so passing null
   * leaves the field null instead of failing.
   */
  public static void injectLogger(LanvoraToolbarImpl instance, ToolbarLogger logger) {
    instance.logger = logger;
  }

  public static void injectInitializer(LanvoraToolbarImpl instance, LibraryInitializer initializer) {
    instance.initializer = initializer;
  }

  public static void injectNavigator(LanvoraToolbarImpl instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectDispatchingActivityInjector(LanvoraToolbarImpl instance,
      DispatchingAndroidInjector<Object> dispatchingActivityInjector) {
    instance.dispatchingActivityInjector = dispatchingActivityInjector;
  }

  public static void injectNotificationUtil(LanvoraToolbarImpl instance,
      NotificationUtil notificationUtil) {
    instance.notificationUtil = notificationUtil;
  }

  public static void injectActionEventsBus(LanvoraToolbarImpl instance,
      ActionEventsBus actionEventsBus) {
    instance.actionEventsBus = actionEventsBus;
  }

  public static void injectCacheSessionDataSource(LanvoraToolbarImpl instance,
      CacheSessionDataSource cacheSessionDataSource) {
    instance.cacheSessionDataSource = cacheSessionDataSource;
  }

  public static void injectCacheUserPreferencesDataSource(LanvoraToolbarImpl instance,
      CacheUserPreferencesDataSource cacheUserPreferencesDataSource) {
    // This is the last assignment made by injectMembers, so if it runs, every earlier field has
    // already been set.
    instance.cacheUserPreferencesDataSource = cacheUserPreferencesDataSource;
  }
}
