/*
 * Supplies the ToolbarLogger binding by passing a LogOutputDelegate and a DebugLogTagger from
 * their providers to LibraryModule.provideToolbarLogger. The instance route through create and
 * get() ends in the same null-checked static method that direct callers use.
 */
package com.lanvora.toolbar.sdk.di.modules;

import com.lanvora.toolbar.sdk.core.ToolbarLogger;
import com.lanvora.toolbar.sdk.logging.DebugLogTagger;
import com.lanvora.toolbar.sdk.logging.LogOutputDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideToolbarLoggerFactory implements Factory<ToolbarLogger> {
  public final LibraryModule module;

  public final Provider<LogOutputDelegate> logOutputDelegateProvider;

  public final Provider<DebugLogTagger> debugLogTaggerProvider;

  /**
   * Stores the providers without calling them, so neither the output delegate nor the tagger is
   * created until a logger is requested.
   */
  public LibraryModule_ProvideToolbarLoggerFactory(LibraryModule module,
      Provider<LogOutputDelegate> logOutputDelegateProvider,
      Provider<DebugLogTagger> debugLogTaggerProvider) {
    this.module = module;
    this.logOutputDelegateProvider = logOutputDelegateProvider;
    this.debugLogTaggerProvider = debugLogTaggerProvider;
  }

  @Override
  public ToolbarLogger get() {
    // Both providers are asked on every call, the output delegate first and then the tagger.
    return provideToolbarLogger(module, logOutputDelegateProvider.get(), debugLogTaggerProvider.get());
  }

  public static LibraryModule_ProvideToolbarLoggerFactory create(LibraryModule module,
      Provider<LogOutputDelegate> logOutputDelegateProvider,
      Provider<DebugLogTagger> debugLogTaggerProvider) {
    return new LibraryModule_ProvideToolbarLoggerFactory(module, logOutputDelegateProvider, debugLogTaggerProvider);
  }

  public static ToolbarLogger provideToolbarLogger(LibraryModule instance,
      LogOutputDelegate logOutputDelegate, DebugLogTagger debugLogTagger) {
    // A null logger from the module method makes checkNotNullFromProvides throw instead of letting
    // a null reach the code that logs.
    return Preconditions.checkNotNullFromProvides(instance.provideToolbarLogger(logOutputDelegate, debugLogTagger));
  }
}
