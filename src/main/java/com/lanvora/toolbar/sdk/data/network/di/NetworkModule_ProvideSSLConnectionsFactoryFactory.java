/*
 * Supplies an SSLContext that the network module builds from an Android context taken from the
 * provider.
 */
package com.lanvora.toolbar.sdk.data.network.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;

/**
 * The produced type is SSLContext, the same type
 * NetworkModule_ProvideConfigurationServiceStubFactory requests through its SSL context provider.
 */
public final class NetworkModule_ProvideSSLConnectionsFactoryFactory implements Factory<SSLContext> {
  public final NetworkModule module;

  public final Provider<Context> contextProvider;

  public NetworkModule_ProvideSSLConnectionsFactoryFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SSLContext get() {
    // The context is pulled from its provider at call time, so each get() hands the module
    // whatever that provider returns then.
    return provideSSLConnectionsFactory(module, contextProvider.get());
  }

  public static NetworkModule_ProvideSSLConnectionsFactoryFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideSSLConnectionsFactoryFactory(module, contextProvider);
  }

  public static SSLContext provideSSLConnectionsFactory(NetworkModule instance, Context context) {
    // A null SSLContext from the module becomes a NullPointerException with this message, never a
    // null return.
    return Preconditions.checkNotNull(instance.provideSSLConnectionsFactory(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
