/*
 * Supplies Android's KeyguardManager through the library module, which receives a context from the
 * injected provider.
 */
package com.lanvora.toolbar.sdk.di.modules;

import android.app.KeyguardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideKeyGuardManagerFactory implements Factory<KeyguardManager> {
  /**
   * Module that performs the lookup; this factory only gathers the context and checks the result.
   */
  public final LibraryModule module;

  public final Provider<Context> contextProvider;

  public LibraryModule_ProvideKeyGuardManagerFactory(LibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyguardManager get() {
    // The context is fetched on each call rather than captured at construction.
    return provideKeyGuardManager(module, contextProvider.get());
  }

  public static LibraryModule_ProvideKeyGuardManagerFactory create(LibraryModule module,
      Provider<Context> contextProvider) {
    return new LibraryModule_ProvideKeyGuardManagerFactory(module, contextProvider);
  }

  public static KeyguardManager provideKeyGuardManager(LibraryModule instance, Context context) {
    // If the module yields null, checkNotNull throws a NullPointerException with this message, so
    // callers always get a KeyguardManager.
    return Preconditions.checkNotNull(instance.provideKeyGuardManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
