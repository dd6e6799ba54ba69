/*
 * Produces the Navigator binding. get() reads a Context, a ToolbarLogger and an IntentBuilder from
 * their providers and forwards them to LibraryModule.provideNavigator. The constructor and create
 * only keep the providers, so no dependency is resolved before get().
 */
package com.lanvora.toolbar.sdk.di.modules;

import android.content.Context;

import com.lanvora.toolbar.sdk.core.ToolbarLogger;
import com.lanvora.toolbar.sdk.core.builders.IntentBuilder;
import com.lanvora.toolbar.sdk.core.navigation.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideNavigatorFactory implements Factory<Navigator> {
  public final LibraryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<ToolbarLogger> loggerProvider;

  public final Provider<IntentBuilder> intentBuilderProvider;

  public LibraryModule_ProvideNavigatorFactory(LibraryModule module,
      Provider<Context> contextProvider, Provider<ToolbarLogger> loggerProvider,
      Provider<IntentBuilder> intentBuilderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
    this.intentBuilderProvider = intentBuilderProvider;
  }

  @Override
  public Navigator get() {
    // All three dependencies are fetched anew on each call, in order: context, logger, intent
    // builder. If any provider throws, provideNavigator is never reached.
    return provideNavigator(module, contextProvider.get(), loggerProvider.get(), intentBuilderProvider.get());
  }

  public static LibraryModule_ProvideNavigatorFactory create(LibraryModule module,
      Provider<Context> contextProvider, Provider<ToolbarLogger> loggerProvider,
      Provider<IntentBuilder> intentBuilderProvider) {
    return new LibraryModule_ProvideNavigatorFactory(module, contextProvider, loggerProvider, intentBuilderProvider);
  }

  public static Navigator provideNavigator(LibraryModule instance, Context context,
      ToolbarLogger logger, IntentBuilder intentBuilder) {
    // Wraps the module result in checkNotNullFromProvides, so a null Navigator raises an exception
    // here rather than reaching the code that asked for it.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(context, logger, intentBuilder));
  }
}
