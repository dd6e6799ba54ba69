/*
 * Supplies the user preference SharedPreferences on each get() by resolving a Context from
 * contextProvider and handing it to CacheModule.provideUserPreferenceSharedPrefs. create and the
 * constructor only store the module and the provider.
 */
package com.lanvora.toolbar.sdk.data.cache.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CacheModule_ProvideUserPreferenceSharedPrefsFactory implements Factory<SharedPreferences> {
  public final CacheModule module;

  public final Provider<Context> contextProvider;

  public CacheModule_ProvideUserPreferenceSharedPrefsFactory(CacheModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is requested again on every call, and whether the same preferences object comes
    // back depends on the module method and the binding's scope.
    return provideUserPreferenceSharedPrefs(module, contextProvider.get());
  }

  public static CacheModule_ProvideUserPreferenceSharedPrefsFactory create(CacheModule module,
      Provider<Context> contextProvider) {
    return new CacheModule_ProvideUserPreferenceSharedPrefsFactory(module, contextProvider);
  }

  public static SharedPreferences provideUserPreferenceSharedPrefs(CacheModule instance,
      Context context) {
    // Preconditions.checkNotNull turns a null return from the module into a NullPointerException
    // with this message, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideUserPreferenceSharedPrefs(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
