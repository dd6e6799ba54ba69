/*
 * Injects four dependencies into an already existing BootCompletedReceiver. The coroutine
 * dispatcher is written straight into a field, while the logger, the cached user preferences
 * source and the NotificationUtil go through the receiver's setters. injectMembers resolves each
 * provider and applies the values in a fixed order. The static inject methods let the same
 * assignments be made one at a time with values that are already resolved.
 */
package com.lanvora.toolbar.sdk.features.notification.presentation.receivers;

import com.lanvora.toolbar.sdk.core.ToolbarLogger;
import com.lanvora.toolbar.sdk.core.utils.NotificationUtil;
import com.lanvora.toolbar.sdk.data.cache.CacheUserPreferencesDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BootCompletedReceiver_MembersInjector implements MembersInjector<BootCompletedReceiver> {
  public final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public final Provider<ToolbarLogger> loggerProvider;

  public final Provider<CacheUserPreferencesDataSource> cacheUserPreferencesDataSourceProvider;

  public final Provider<NotificationUtil> notificationUtilProvider;

  /**
   * Keeps only providers, so nothing the receiver needs is resolved until injectMembers is called.
   */
  public BootCompletedReceiver_MembersInjector(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ToolbarLogger> loggerProvider,
      Provider<CacheUserPreferencesDataSource> cacheUserPreferencesDataSourceProvider,
      Provider<NotificationUtil> notificationUtilProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.loggerProvider = loggerProvider;
    this.cacheUserPreferencesDataSourceProvider = cacheUserPreferencesDataSourceProvider;
    this.notificationUtilProvider = notificationUtilProvider;
  }

  public static MembersInjector<BootCompletedReceiver> create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<ToolbarLogger> loggerProvider,
      Provider<CacheUserPreferencesDataSource> cacheUserPreferencesDataSourceProvider,
      Provider<NotificationUtil> notificationUtilProvider) {
    return new BootCompletedReceiver_MembersInjector(coroutineDispatcherProvider, loggerProvider, cacheUserPreferencesDataSourceProvider, notificationUtilProvider);
  }

  @Override
  public void injectMembers(BootCompletedReceiver instance) {
    injectCoroutineDispatcher(instance, coroutineDispatcherProvider.get());
    injectSetLogger(instance, loggerProvider.get());
    injectSetCacheUserPreferencesDataSource(instance, cacheUserPreferencesDataSourceProvider.get());
    injectSetNotificationUtil(instance, notificationUtilProvider.get());
  }

  public static void injectCoroutineDispatcher(BootCompletedReceiver instance,
      CoroutineDispatcher coroutineDispatcher) {
    // Direct field write, so coroutineDispatcher must be visible from this package. The other
    // three members go through setters instead.
    instance.coroutineDispatcher = coroutineDispatcher;
  }

  public static void injectSetCacheUserPreferencesDataSource(BootCompletedReceiver instance,
      CacheUserPreferencesDataSource cacheUserPreferencesDataSource) {
    // Calling the setter rather than the field means any logic inside
    // setCacheUserPreferencesDataSource runs during injection.
    instance.setCacheUserPreferencesDataSource(cacheUserPreferencesDataSource);
  }

  public static void injectSetLogger(BootCompletedReceiver instance, ToolbarLogger logger) {
    instance.setLogger(logger);
  }

  public static void injectSetNotificationUtil(BootCompletedReceiver instance,
      NotificationUtil notificationUtil) {
    instance.setNotificationUtil(notificationUtil);
  }
}
