/*
 * Supplies a Picasso image loader by passing a context from its provider to the library module's
 * providePicasso.
 */
package com.lanvora.toolbar.sdk.di.modules;

import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryModule_ProvidePicassoFactory implements Factory<Picasso> {
  public final LibraryModule module;

  public final Provider<Context> contextProvider;

  public LibraryModule_ProvidePicassoFactory(LibraryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Picasso get() {
    // The context is resolved per get() call; whether repeated calls share one Picasso depends on
    // the module and on how this factory is wrapped.
    return providePicasso(module, contextProvider.get());
  }

  public static LibraryModule_ProvidePicassoFactory create(LibraryModule module,
      Provider<Context> contextProvider) {
    return new LibraryModule_ProvidePicassoFactory(module, contextProvider);
  }

  public static Picasso providePicasso(LibraryModule instance, Context context) {
    // A null Picasso from the module triggers a NullPointerException with this message instead of
    // being returned.
    return Preconditions.checkNotNull(instance.providePicasso(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
