/*
 * Injects an ActionClickRerouteActivity in two steps. First, its DispatchingAndroidInjector is set
 * through the static method of DaggerLibraryActivity_MembersInjector. Then the
 * NotificationItemClickUseCase is written into the activity's own field. Both providers are kept
 * unresolved until injectMembers runs.
 */
package com.lanvora.toolbar.sdk.features.notification.presentation.view;

import com.lanvora.toolbar.sdk.core.di.DaggerLibraryActivity_MembersInjector;
import com.lanvora.toolbar.sdk.features.notification.model.usecases.NotificationItemClickUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ActionClickRerouteActivity_MembersInjector implements MembersInjector<ActionClickRerouteActivity> {
  public final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

  public final Provider<NotificationItemClickUseCase> notificationItemClickUseCaseProvider;

  /**
   * Stores the two providers without calling them, so creating the injector resolves neither the
   * dispatching injector nor the use case.
   */
  public ActionClickRerouteActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<NotificationItemClickUseCase> notificationItemClickUseCaseProvider) {
    this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    this.notificationItemClickUseCaseProvider = notificationItemClickUseCaseProvider;
  }

  public static MembersInjector<ActionClickRerouteActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider,
      Provider<NotificationItemClickUseCase> notificationItemClickUseCaseProvider) {
    return new ActionClickRerouteActivity_MembersInjector(dispatchingAndroidInjectorProvider, notificationItemClickUseCaseProvider);
  }

  @Override
  public void injectMembers(ActionClickRerouteActivity instance) {
    // The dispatching injector is set before the use case. Each provider is asked at this point,
    // not when the injector was created.
    DaggerLibraryActivity_MembersInjector.injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    injectNotificationItemClickUseCase(instance, notificationItemClickUseCaseProvider.get());
  }

  public static void injectNotificationItemClickUseCase(ActionClickRerouteActivity instance,
      NotificationItemClickUseCase notificationItemClickUseCase) {
    // Plain field assignment, which requires notificationItemClickUseCase to be visible from this
    // package. No null check is made here, so whatever the provider returned is stored as it is.
    instance.notificationItemClickUseCase = notificationItemClickUseCase;
  }
}
