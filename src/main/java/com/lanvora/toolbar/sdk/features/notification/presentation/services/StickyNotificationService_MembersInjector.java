/*
 * Fills the three dependencies of an already constructed StickyNotificationService by reading one
 * value from each provider and writing it into the matching field. injectMembers runs the three
 * static inject methods in a fixed order: factory, logger, then receiver. Those static methods can
 * also be called one at a time with explicit values, which sets only that one field. Until
 * injectMembers or a static inject method runs on a service, its three fields keep whatever values
 * the service itself gave them.
 */
package com.lanvora.toolbar.sdk.features.notification.presentation.services;

import com.lanvora.toolbar.sdk.core.ToolbarLogger;
import com.lanvora.toolbar.sdk.features.notification.presentation.receivers.ScreenOnOffReceiver;
import com.lanvora.toolbar.sdk.features.notification.presentation.view.factories.StickyNotificationFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns StickyNotificationService fields directly, so notificationFactory, logger and
 * screenOnOffReceiver must stay non-private and non-final for these assignments to compile.
 */
public final class StickyNotificationService_MembersInjector implements MembersInjector<StickyNotificationService> {
  public final Provider<StickyNotificationFactory> notificationFactoryProvider;

  public final Provider<ToolbarLogger> loggerProvider;

  public final Provider<ScreenOnOffReceiver> screenOnOffReceiverProvider;

  public StickyNotificationService_MembersInjector(
      Provider<StickyNotificationFactory> notificationFactoryProvider,
      Provider<ToolbarLogger> loggerProvider,
      Provider<ScreenOnOffReceiver> screenOnOffReceiverProvider) {
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.loggerProvider = loggerProvider;
    this.screenOnOffReceiverProvider = screenOnOffReceiverProvider;
  }

  public static MembersInjector<StickyNotificationService> create(
      Provider<StickyNotificationFactory> notificationFactoryProvider,
      Provider<ToolbarLogger> loggerProvider,
      Provider<ScreenOnOffReceiver> screenOnOffReceiverProvider) {
    return new StickyNotificationService_MembersInjector(notificationFactoryProvider, loggerProvider, screenOnOffReceiverProvider);
  }

  @Override
  public void injectMembers(StickyNotificationService instance) {
    // Each line pulls a fresh value from its provider. Calling injectMembers twice on the same
    // service replaces all three fields with whatever the providers return the second time.
    injectNotificationFactory(instance, notificationFactoryProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectScreenOnOffReceiver(instance, screenOnOffReceiverProvider.get());
  }

  /**
   * No null check is made in any of the static inject methods, so a null argument is stored as is.
   */
  public static void injectNotificationFactory(StickyNotificationService instance,
      StickyNotificationFactory notificationFactory) {
    instance.notificationFactory = notificationFactory;
  }

  public static void injectLogger(StickyNotificationService instance, ToolbarLogger logger) {
    instance.logger = logger;
  }

  public static void injectScreenOnOffReceiver(StickyNotificationService instance,
      ScreenOnOffReceiver screenOnOffReceiver) {
    instance.screenOnOffReceiver = screenOnOffReceiver;
  }
}
