/*
 * Supplies an Android NotificationManager by passing a Context, taken from contextProvider, to
 * NotificationModule.providesNotificationManager. If the module returns null, the call fails at
 * once instead of handing null to callers.
 */
package com.lanvora.toolbar.sdk.features.notification.di.modules;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_ProvidesNotificationManagerFactory implements Factory<NotificationManager> {
  public final NotificationModule module;

  public final Provider<Context> contextProvider;

  public NotificationModule_ProvidesNotificationManagerFactory(NotificationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationManager get() {
    // Nothing is cached here. Each get() asks the provider for a Context and calls the module
    // again.
    return providesNotificationManager(module, contextProvider.get());
  }

  public static NotificationModule_ProvidesNotificationManagerFactory create(
      NotificationModule module, Provider<Context> contextProvider) {
    return new NotificationModule_ProvidesNotificationManagerFactory(module, contextProvider);
  }

  public static NotificationManager providesNotificationManager(NotificationModule instance,
      Context context) {
    // Dagger's Preconditions.checkNotNull throws NullPointerException with this message when the
    // module method returns null.
    return Preconditions.checkNotNull(instance.providesNotificationManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
