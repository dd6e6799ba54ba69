/*
 * Builds an IntentBuilder for Dagger by taking a Context and a CameraIntentBuilder from their
 * providers and passing both to LibraryModule.provideIntentBuilder. Calling create and then get()
 * ends in the same static provideIntentBuilder that direct callers use, so both paths share one
 * null check.
 */
package com.lanvora.toolbar.sdk.di.modules;

import android.content.Context;

import com.lanvora.toolbar.sdk.builders.CameraIntentBuilder;
import com.lanvora.toolbar.sdk.core.builders.IntentBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvideIntentBuilderFactory implements Factory<IntentBuilder> {
  public final LibraryModule module;

  public final Provider<Context> contextProvider;

  public final Provider<CameraIntentBuilder> cameraIntentBuilderProvider;

  /**
   * Only stores the three references and calls no provider, so building this factory resolves no
   * Context or camera builder until get() runs.
   */
  public LibraryModule_ProvideIntentBuilderFactory(LibraryModule module,
      Provider<Context> contextProvider, Provider<CameraIntentBuilder> cameraIntentBuilderProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cameraIntentBuilderProvider = cameraIntentBuilderProvider;
  }

  @Override
  public IntentBuilder get() {
    // Java evaluates the arguments left to right, so the context provider is asked before the
    // camera builder provider, and both are asked again on every call.
    return provideIntentBuilder(module, contextProvider.get(), cameraIntentBuilderProvider.get());
  }

  public static LibraryModule_ProvideIntentBuilderFactory create(LibraryModule module,
      Provider<Context> contextProvider, Provider<CameraIntentBuilder> cameraIntentBuilderProvider) {
    return new LibraryModule_ProvideIntentBuilderFactory(module, contextProvider, cameraIntentBuilderProvider);
  }

  public static IntentBuilder provideIntentBuilder(LibraryModule instance, Context context,
      CameraIntentBuilder cameraIntentBuilder) {
    // A null from the module method fails here with an exception instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideIntentBuilder(context, cameraIntentBuilder));
  }
}
