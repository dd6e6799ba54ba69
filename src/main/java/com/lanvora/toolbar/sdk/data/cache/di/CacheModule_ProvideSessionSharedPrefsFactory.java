/*
 * Supplies the session SharedPreferences on each get() by resolving a Context from contextProvider
 * and handing it to CacheModule.provideSessionSharedPrefs. create and the constructor only store
 * the module and the provider.
 */
package com.lanvora.toolbar.sdk.data.cache.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheModule_ProvideSessionSharedPrefsFactory implements Factory<SharedPreferences> {
  public final CacheModule module;

  public final Provider<Context> contextProvider;

  public CacheModule_ProvideSessionSharedPrefsFactory(CacheModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is requested again on every call, and whether the same preferences object comes
    // back depends on the module method and the binding's scope.
    return provideSessionSharedPrefs(module, contextProvider.get());
  }

  public static CacheModule_ProvideSessionSharedPrefsFactory create(CacheModule module,
      Provider<Context> contextProvider) {
    return new CacheModule_ProvideSessionSharedPrefsFactory(module, contextProvider);
  }

  public static SharedPreferences provideSessionSharedPrefs(CacheModule instance, Context context) {
    // Preconditions.checkNotNull turns a null return from the module into a NullPointerException
    // carrying this message, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideSessionSharedPrefs(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
