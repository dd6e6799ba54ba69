/*
 * Supplies the ToolbarDatabase on each get() by resolving a Context from contextProvider and
 * passing it to CacheModule.provideToolbarDatabase. create and the constructor only store the
 * module and the provider.
 */
package com.lanvora.toolbar.sdk.data.cache.di;

import android.content.Context;

import com.lanvora.toolbar.sdk.data.cache.room.ToolbarDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheModule_ProvideToolbarDatabaseFactory implements Factory<ToolbarDatabase> {
  public final CacheModule module;

  public final Provider<Context> contextProvider;

  public CacheModule_ProvideToolbarDatabaseFactory(CacheModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ToolbarDatabase get() {
    // The Context is requested again on every call, and whether the same database object comes
    // back depends on the module method and the binding's scope.
    return provideToolbarDatabase(module, contextProvider.get());
  }

  public static CacheModule_ProvideToolbarDatabaseFactory create(CacheModule module,
      Provider<Context> contextProvider) {
    return new CacheModule_ProvideToolbarDatabaseFactory(module, contextProvider);
  }

  public static ToolbarDatabase provideToolbarDatabase(CacheModule instance, Context context) {
    // A null database from the module becomes a NullPointerException with this message, so callers
    // of get() never receive null.
    return Preconditions.checkNotNull(instance.provideToolbarDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
