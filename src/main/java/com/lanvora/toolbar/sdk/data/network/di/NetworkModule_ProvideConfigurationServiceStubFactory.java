/*
 * Builds the coroutine gRPC stub for the toolbar service API. It takes a logger, an SSL context
 * and an Android context from their providers and hands them to the network module's provide
 * method. The dependencies are fetched only when get() is called, not when the factory is built,
 * so the providers can be wired up before their objects exist. The static create and provide
 * methods let callers build the factory, or call the module directly when they already have the
 * values.
 */
package com.lanvora.toolbar.sdk.data.network.di;

import android.content.Context;

import com.lanvora.toolbar.sdk.core.ToolbarLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.SSLContext;

import toolbarservice.ToolbarServiceAPIGrpcKt;

public final class NetworkModule_ProvideConfigurationServiceStubFactory implements Factory<ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub> {
  /**
   * Module instance whose provideConfigurationServiceStub does the actual building; every get()
   * delegates to it.
   */
  public final NetworkModule module;

  public final Provider<ToolbarLogger> loggerProvider;

  public final Provider<SSLContext> sslContextProvider;

  public final Provider<Context> contextProvider;

  public NetworkModule_ProvideConfigurationServiceStubFactory(NetworkModule module,
      Provider<ToolbarLogger> loggerProvider, Provider<SSLContext> sslContextProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.sslContextProvider = sslContextProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub get() {
    // Each call asks all three providers, in the order logger, SSL context, context; whether they
    // return new or shared objects is up to the providers.
    return provideConfigurationServiceStub(module, loggerProvider.get(), sslContextProvider.get(), contextProvider.get());
  }

  public static NetworkModule_ProvideConfigurationServiceStubFactory create(NetworkModule module,
      Provider<ToolbarLogger> loggerProvider, Provider<SSLContext> sslContextProvider,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideConfigurationServiceStubFactory(module, loggerProvider, sslContextProvider, contextProvider);
  }

  public static ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub provideConfigurationServiceStub(NetworkModule instance,
      ToolbarLogger logger, SSLContext sslContext, Context context) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of passing null to the caller.
    return Preconditions.checkNotNull(instance.provideConfigurationServiceStub(logger, sslContext, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
