/*
 * Assembles a NotificationUtil from eight dependencies by forwarding them to
 * LibraryModule.provideNotificationUtils. The dependencies cover the app context, alarm and
 * WorkManager scheduling, logging, the system NotificationManager, and the sticky notification
 * repository and view factory. The constructor and create only store providers. Every dependency
 * is resolved when get() runs, in the order the fields are declared. The static
 * provideNotificationUtils makes the same module call for callers that already hold the objects,
 * and it rejects a null result.
 */
package com.lanvora.toolbar.sdk.di.modules;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.WorkManager;

import com.lanvora.toolbar.sdk.core.ToolbarLogger;
import com.lanvora.toolbar.sdk.core.schedulers.OneTimeWorkerScheduler;
import com.lanvora.toolbar.sdk.core.utils.NotificationUtil;
import com.lanvora.toolbar.sdk.features.notification.alarm.StickyNotificationAlarmScheduler;
import com.lanvora.toolbar.sdk.features.notification.model.repository.StickyNotificationRepository;
import com.lanvora.toolbar.sdk.features.notification.presentation.view.factories.StickyNotificationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideNotificationUtilsFactory implements Factory<NotificationUtil> {
  public final LibraryModule module;

  public final Provider<Context> contextProvider;

  /**
   * Two scheduling routes are injected side by side: this alarm scheduler, and the WorkManager
   * together with the OneTimeWorkerScheduler below. The module method receives all of them.
   */
  public final Provider<StickyNotificationAlarmScheduler> alarmSchedulerProvider;

  public final Provider<WorkManager> workManagerProvider;

  public final Provider<OneTimeWorkerScheduler> workerSchedulerProvider;

  public final Provider<ToolbarLogger> loggerProvider;

  public final Provider<NotificationManager> notificationManagerProvider;

  public final Provider<StickyNotificationRepository> repositoryProvider;

  public final Provider<StickyNotificationFactory> stickyNotificationFactoryProvider;

  /**
   * Only assigns the providers and calls none of them. Creating the factory therefore touches
   * neither WorkManager nor the NotificationManager; that waits for get().
   */
  public LibraryModule_ProvideNotificationUtilsFactory(LibraryModule module,
      Provider<Context> contextProvider,
      Provider<StickyNotificationAlarmScheduler> alarmSchedulerProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<OneTimeWorkerScheduler> workerSchedulerProvider,
      Provider<ToolbarLogger> loggerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<StickyNotificationRepository> repositoryProvider,
      Provider<StickyNotificationFactory> stickyNotificationFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.alarmSchedulerProvider = alarmSchedulerProvider;
    this.workManagerProvider = workManagerProvider;
    this.workerSchedulerProvider = workerSchedulerProvider;
    this.loggerProvider = loggerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.stickyNotificationFactoryProvider = stickyNotificationFactoryProvider;
  }

  @Override
  public NotificationUtil get() {
    // Resolves all eight providers left to right on each call. If one throws, the providers before
    // it have already been asked, the later ones are skipped, and no NotificationUtil is built.
    return provideNotificationUtils(module, contextProvider.get(), alarmSchedulerProvider.get(), workManagerProvider.get(), workerSchedulerProvider.get(), loggerProvider.get(), notificationManagerProvider.get(), repositoryProvider.get(), stickyNotificationFactoryProvider.get());
  }

  public static LibraryModule_ProvideNotificationUtilsFactory create(LibraryModule module,
      Provider<Context> contextProvider,
      Provider<StickyNotificationAlarmScheduler> alarmSchedulerProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<OneTimeWorkerScheduler> workerSchedulerProvider,
      Provider<ToolbarLogger> loggerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<StickyNotificationRepository> repositoryProvider,
      Provider<StickyNotificationFactory> stickyNotificationFactoryProvider) {
    return new LibraryModule_ProvideNotificationUtilsFactory(module, contextProvider, alarmSchedulerProvider, workManagerProvider, workerSchedulerProvider, loggerProvider, notificationManagerProvider, repositoryProvider, stickyNotificationFactoryProvider);
  }

  /**
   * Parameter order must match the module method's signature. Several parameters are distinct
   * scheduler and notification types, so a swapped argument would not compile.
   */
  public static NotificationUtil provideNotificationUtils(LibraryModule instance, Context context,
      StickyNotificationAlarmScheduler alarmScheduler, WorkManager workManager,
      OneTimeWorkerScheduler workerScheduler, ToolbarLogger logger,
      NotificationManager notificationManager, StickyNotificationRepository repository,
      StickyNotificationFactory stickyNotificationFactory) {
    // checkNotNullFromProvides throws when provideNotificationUtils returns null, so callers of
    // get() never receive a null NotificationUtil.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationUtils(context, alarmScheduler, workManager, workerScheduler, logger, notificationManager, repository, stickyNotificationFactory));
  }
}
