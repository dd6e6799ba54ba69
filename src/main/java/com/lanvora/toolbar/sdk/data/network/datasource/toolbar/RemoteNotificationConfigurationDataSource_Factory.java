/*
 * Dagger factory that builds a RemoteNotificationConfigurationDataSource from a gRPC coroutine
 * stub and an authenticator typed to GetNotificationConfigurationResponse. The providers are held
 * as fields and resolved lazily. Nothing is fetched until get() runs. create builds the factory
 * from providers, and newInstance builds the data source from concrete values. get() routes
 * through newInstance, so both paths use one constructor call.
 */
package com.lanvora.toolbar.sdk.data.network.datasource.toolbar;

import com.lanvora.toolbar.sdk.data.network.authentication.NetworkCallAuthenticator;

import dagger.internal.Factory;

import javax.inject.Provider;

import toolbarservice.ToolbarServiceAPIGrpcKt;
import toolbarservice.ToolbarServiceApi;

public final class RemoteNotificationConfigurationDataSource_Factory implements Factory<RemoteNotificationConfigurationDataSource> {
  /**
   * Source of the stub passed to each new data source.
   */
  public final Provider<ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub> stubProvider;

  public final Provider<NetworkCallAuthenticator<ToolbarServiceApi.GetNotificationConfigurationResponse>> authenticatorProvider;

  public RemoteNotificationConfigurationDataSource_Factory(
      Provider<ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub> stubProvider,
      Provider<NetworkCallAuthenticator<ToolbarServiceApi.GetNotificationConfigurationResponse>> authenticatorProvider) {
    this.stubProvider = stubProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public RemoteNotificationConfigurationDataSource get() {
    // Each call reads both providers once and builds one new data source from them.
    return newInstance(stubProvider.get(), authenticatorProvider.get());
  }

  public static RemoteNotificationConfigurationDataSource_Factory create(
      Provider<ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub> stubProvider,
      Provider<NetworkCallAuthenticator<ToolbarServiceApi.GetNotificationConfigurationResponse>> authenticatorProvider) {
    return new RemoteNotificationConfigurationDataSource_Factory(stubProvider, authenticatorProvider);
  }

  /**
   * Direct construction path, used by get() and usable without providers.
   */
  public static RemoteNotificationConfigurationDataSource newInstance(
      ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub stub,
      NetworkCallAuthenticator<ToolbarServiceApi.GetNotificationConfigurationResponse> authenticator) {
    return new RemoteNotificationConfigurationDataSource(stub, authenticator);
  }
}
