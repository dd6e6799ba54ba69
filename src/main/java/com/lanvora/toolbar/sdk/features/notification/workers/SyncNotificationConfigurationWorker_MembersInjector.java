/*
 * Fills the eight dependency fields of a SyncNotificationConfigurationWorker, including its
 * WorkManager, from javax.inject providers. The constructor or create stores one provider per
 * dependency. injectMembers then resolves each provider and passes the result to the matching
 * static setter, which assigns the worker's field directly. The setters are public, so one field
 * can be set without touching the rest. For these assignments to compile, the worker's fields must
 * be visible from this package.
 */
package com.lanvora.toolbar.sdk.features.notification.workers;

import androidx.work.WorkManager;

import com.lanvora.toolbar.sdk.analytics.Analytics;
import com.lanvora.toolbar.sdk.core.ToolbarLogger;
import com.lanvora.toolbar.sdk.core.ToolbarPriorityChecker;
import com.lanvora.toolbar.sdk.core.utils.NotificationUtil;
import com.lanvora.toolbar.sdk.data.cache.CacheSessionDataSource;
import com.lanvora.toolbar.sdk.features.notification.model.repository.SyncNotificationConfigurationRepository;
import com.lanvora.toolbar.sdk.features.notification.workers.utils.ToolbarActiveUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SyncNotificationConfigurationWorker_MembersInjector implements MembersInjector<SyncNotificationConfigurationWorker> {
  /**
   * Each provider stays unresolved until injectMembers runs, so creating the injector creates none
   * of the dependencies.
   */
  public final Provider<ToolbarLogger> loggerProvider;

  public final Provider<SyncNotificationConfigurationRepository> repositoryProvider;

  public final Provider<NotificationUtil> notificationUtilProvider;

  public final Provider<ToolbarPriorityChecker> priorityCheckerProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<CacheSessionDataSource> cacheSessionDataSourceProvider;

  public final Provider<ToolbarActiveUtils> toolbarActiveUtilsProvider;

  public final Provider<WorkManager> workManagerProvider;

  /**
   * Saves the providers as given, without null checks; a null provider only shows up as a
   * NullPointerException when injectMembers calls get on it.
   */
  public SyncNotificationConfigurationWorker_MembersInjector(
      Provider<ToolbarLogger> loggerProvider,
      Provider<SyncNotificationConfigurationRepository> repositoryProvider,
      Provider<NotificationUtil> notificationUtilProvider,
      Provider<ToolbarPriorityChecker> priorityCheckerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CacheSessionDataSource> cacheSessionDataSourceProvider,
      Provider<ToolbarActiveUtils> toolbarActiveUtilsProvider,
      Provider<WorkManager> workManagerProvider) {
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
    this.notificationUtilProvider = notificationUtilProvider;
    this.priorityCheckerProvider = priorityCheckerProvider;
    this.analyticsProvider = analyticsProvider;
    this.cacheSessionDataSourceProvider = cacheSessionDataSourceProvider;
    this.toolbarActiveUtilsProvider = toolbarActiveUtilsProvider;
    this.workManagerProvider = workManagerProvider;
  }

  /**
   * Same as the constructor, with the parameters in the same positional order, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<SyncNotificationConfigurationWorker> create(
      Provider<ToolbarLogger> loggerProvider,
      Provider<SyncNotificationConfigurationRepository> repositoryProvider,
      Provider<NotificationUtil> notificationUtilProvider,
      Provider<ToolbarPriorityChecker> priorityCheckerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<CacheSessionDataSource> cacheSessionDataSourceProvider,
      Provider<ToolbarActiveUtils> toolbarActiveUtilsProvider,
      Provider<WorkManager> workManagerProvider) {
    return new SyncNotificationConfigurationWorker_MembersInjector(loggerProvider, repositoryProvider, notificationUtilProvider, priorityCheckerProvider, analyticsProvider, cacheSessionDataSourceProvider, toolbarActiveUtilsProvider, workManagerProvider);
  }

  @Override
  public void injectMembers(SyncNotificationConfigurationWorker instance) {
    // Resolves and assigns the fields in a fixed order from logger to workManager, calling get
    // once per provider per injection. If any get throws, the earlier fields are already set and
    // the later ones keep their previous values.
    injectLogger(instance, loggerProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectNotificationUtil(instance, notificationUtilProvider.get());
    injectPriorityChecker(instance, priorityCheckerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectCacheSessionDataSource(instance, cacheSessionDataSourceProvider.get());
    injectToolbarActiveUtils(instance, toolbarActiveUtilsProvider.get());
    // The WorkManager arrives through a provider like every other dependency, so the instance the
    // worker receives is decided by that provider's binding.
    injectWorkManager(instance, workManagerProvider.get());
  }

  /**
   * A direct field assignment with no null check; calling it again overwrites the previous value.
   */
  public static void injectLogger(SyncNotificationConfigurationWorker instance,
      ToolbarLogger logger) {
    instance.logger = logger;
  }

  public static void injectRepository(SyncNotificationConfigurationWorker instance,
      SyncNotificationConfigurationRepository repository) {
    instance.repository = repository;
  }

  public static void injectNotificationUtil(SyncNotificationConfigurationWorker instance,
      NotificationUtil notificationUtil) {
    instance.notificationUtil = notificationUtil;
  }

  public static void injectPriorityChecker(SyncNotificationConfigurationWorker instance,
      ToolbarPriorityChecker priorityChecker) {
    instance.priorityChecker = priorityChecker;
  }

  public static void injectAnalytics(SyncNotificationConfigurationWorker instance,
      Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectCacheSessionDataSource(SyncNotificationConfigurationWorker instance,
      CacheSessionDataSource cacheSessionDataSource) {
    instance.cacheSessionDataSource = cacheSessionDataSource;
  }

  public static void injectToolbarActiveUtils(SyncNotificationConfigurationWorker instance,
      ToolbarActiveUtils toolbarActiveUtils) {
    instance.toolbarActiveUtils = toolbarActiveUtils;
  }

  public static void injectWorkManager(SyncNotificationConfigurationWorker instance,
      WorkManager workManager) {
    instance.workManager = workManager;
  }
}
