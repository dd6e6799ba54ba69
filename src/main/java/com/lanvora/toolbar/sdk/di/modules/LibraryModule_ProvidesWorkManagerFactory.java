/*
 * Supplies a WorkManager by handing a context from its provider to the library module's
 * providesWorkManager.
 */
package com.lanvora.toolbar.sdk.di.modules;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvidesWorkManagerFactory implements Factory<WorkManager> {
  public final LibraryModule module;

  /**
   * Provider read on every get(); the context itself is never held by this factory.
   */
  public final Provider<Context> contextProvider;

  public LibraryModule_ProvidesWorkManagerFactory(LibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    // get() and the static providesWorkManager produce the same result; the static one suits
    // callers that already have a context.
    return providesWorkManager(module, contextProvider.get());
  }

  public static LibraryModule_ProvidesWorkManagerFactory create(LibraryModule module,
      Provider<Context> contextProvider) {
    return new LibraryModule_ProvidesWorkManagerFactory(module, contextProvider);
  }

  public static WorkManager providesWorkManager(LibraryModule instance, Context context) {
    // If the module returns null, this throws a NullPointerException with the given message, so
    // get() never yields null.
    return Preconditions.checkNotNull(instance.providesWorkManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
