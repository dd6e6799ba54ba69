/*
 * Builds a ScreenOnOffReceiver by handing a OneTimeWorkerScheduler and a ToolbarLogger, each read
 * from its own provider, to NotificationModule.providesScreenOnOffReceiver. The static create
 * method wraps the providers once for repeated get() calls. The static providesScreenOnOffReceiver
 * method lets a caller pass ready values straight to the module. Both routes end in the same
 * check, which rejects a null receiver.
 */
package com.lanvora.toolbar.sdk.features.notification.di.modules;

import com.lanvora.toolbar.sdk.core.ToolbarLogger;
import com.lanvora.toolbar.sdk.core.schedulers.OneTimeWorkerScheduler;
import com.lanvora.toolbar.sdk.features.notification.presentation.receivers.ScreenOnOffReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvidesScreenOnOffReceiverFactory implements Factory<ScreenOnOffReceiver> {
  public final NotificationModule module;

  public final Provider<OneTimeWorkerScheduler> schedulerProvider;

  public final Provider<ToolbarLogger> loggerProvider;

  public NotificationModule_ProvidesScreenOnOffReceiverFactory(NotificationModule module,
      Provider<OneTimeWorkerScheduler> schedulerProvider, Provider<ToolbarLogger> loggerProvider) {
    this.module = module;
    this.schedulerProvider = schedulerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ScreenOnOffReceiver get() {
    // Both providers are read on every get() before the module runs, the scheduler first and then
    // the logger. If obtaining the scheduler throws, the logger is never requested.
    return providesScreenOnOffReceiver(module, schedulerProvider.get(), loggerProvider.get());
  }

  public static NotificationModule_ProvidesScreenOnOffReceiverFactory create(
      NotificationModule module, Provider<OneTimeWorkerScheduler> schedulerProvider,
      Provider<ToolbarLogger> loggerProvider) {
    return new NotificationModule_ProvidesScreenOnOffReceiverFactory(module, schedulerProvider, loggerProvider);
  }

  public static ScreenOnOffReceiver providesScreenOnOffReceiver(NotificationModule instance,
      OneTimeWorkerScheduler scheduler, ToolbarLogger logger) {
    return Preconditions.checkNotNull(instance.providesScreenOnOffReceiver(scheduler, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
