/*
 * Fills six dependency fields of a StickyNotificationWorker from javax.inject providers. The
 * constructor or create keeps one provider per dependency. injectMembers pulls one value from each
 * provider and hands it to the matching static setter, which writes the worker's field directly.
 * The static setters are public, so a single field can also be set on its own without the others.
 * Because the setters assign fields directly, those fields on the worker must be reachable from
 * this package rather than private.
 */
package com.lanvora.toolbar.sdk.features.notification.workers;

import com.lanvora.toolbar.sdk.analytics.Analytics;
import com.lanvora.toolbar.sdk.core.ToolbarLogger;
import com.lanvora.toolbar.sdk.data.cache.CacheUserPreferencesDataSource;
import com.lanvora.toolbar.sdk.features.notification.model.analytics.factories.OnboardingNotificationEventsFactory;
import com.lanvora.toolbar.sdk.features.notification.model.repository.StickyNotificationRepository;
import com.lanvora.toolbar.sdk.features.notification.workers.utils.NotificationChannelUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickyNotificationWorker_MembersInjector implements MembersInjector<StickyNotificationWorker> {
  /**
   * Providers are held instead of values, so nothing is resolved when the injector is built; each
   * call to injectMembers asks every provider again.
   */
  public final Provider<ToolbarLogger> loggerProvider;

  public final Provider<Analytics> analyticsProvider;

  public final Provider<OnboardingNotificationEventsFactory> onboardingNotificationEventsFactoryProvider;

  public final Provider<StickyNotificationRepository> repositoryProvider;

  public final Provider<NotificationChannelUtils> notificationChannelUtilsProvider;

  public final Provider<CacheUserPreferencesDataSource> cacheUserPreferencesDataSourceProvider;

  /**
   * Stores each provider exactly as given, with no null check; a null provider only fails, with a
   * NullPointerException, once injectMembers calls get on it.
   */
  public StickyNotificationWorker_MembersInjector(
      Provider<ToolbarLogger> loggerProvider, Provider<Analytics> analyticsProvider,
      Provider<OnboardingNotificationEventsFactory> onboardingNotificationEventsFactoryProvider,
      Provider<StickyNotificationRepository> repositoryProvider,
      Provider<NotificationChannelUtils> notificationChannelUtilsProvider,
      Provider<CacheUserPreferencesDataSource> cacheUserPreferencesDataSourceProvider) {
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
    this.onboardingNotificationEventsFactoryProvider = onboardingNotificationEventsFactoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.notificationChannelUtilsProvider = notificationChannelUtilsProvider;
    this.cacheUserPreferencesDataSourceProvider = cacheUserPreferencesDataSourceProvider;
  }

  /**
   * Equivalent to calling the constructor, but the result is exposed only through the
   * MembersInjector interface.
   */
  public static MembersInjector<StickyNotificationWorker> create(
      Provider<ToolbarLogger> loggerProvider, Provider<Analytics> analyticsProvider,
      Provider<OnboardingNotificationEventsFactory> onboardingNotificationEventsFactoryProvider,
      Provider<StickyNotificationRepository> repositoryProvider,
      Provider<NotificationChannelUtils> notificationChannelUtilsProvider,
      Provider<CacheUserPreferencesDataSource> cacheUserPreferencesDataSourceProvider) {
    return new StickyNotificationWorker_MembersInjector(loggerProvider, analyticsProvider, onboardingNotificationEventsFactoryProvider, repositoryProvider, notificationChannelUtilsProvider, cacheUserPreferencesDataSourceProvider);
  }

  /**
   * Calls get once on each provider per injection, in a fixed order from logger to
   * cacheUserPreferencesDataSource. If one get throws, the fields before it are already assigned
   * and the ones after it are left as they were. Whether two workers end up sharing one object
   * depends on how each provider is bound, not on this code.
   */
  @Override
  public void injectMembers(StickyNotificationWorker instance) {
    injectLogger(instance, loggerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectOnboardingNotificationEventsFactory(instance, onboardingNotificationEventsFactoryProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectNotificationChannelUtils(instance, notificationChannelUtilsProvider.get());
    injectCacheUserPreferencesDataSource(instance, cacheUserPreferencesDataSourceProvider.get());
  }

  /**
   * Each static setter is a single plain assignment with no null check, so calling it again simply
   * replaces the earlier value.
   */
  public static void injectLogger(StickyNotificationWorker instance, ToolbarLogger logger) {
    instance.logger = logger;
  }

  public static void injectAnalytics(StickyNotificationWorker instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectOnboardingNotificationEventsFactory(StickyNotificationWorker instance,
      OnboardingNotificationEventsFactory onboardingNotificationEventsFactory) {
    instance.onboardingNotificationEventsFactory = onboardingNotificationEventsFactory;
  }

  public static void injectRepository(StickyNotificationWorker instance,
      StickyNotificationRepository repository) {
    instance.repository = repository;
  }

  public static void injectNotificationChannelUtils(StickyNotificationWorker instance,
      NotificationChannelUtils notificationChannelUtils) {
    instance.notificationChannelUtils = notificationChannelUtils;
  }

  public static void injectCacheUserPreferencesDataSource(StickyNotificationWorker instance,
      CacheUserPreferencesDataSource cacheUserPreferencesDataSource) {
    instance.cacheUserPreferencesDataSource = cacheUserPreferencesDataSource;
  }
}
