/*
 * Dagger factory that builds a RemoteSettingsConfigurationDataSource from a gRPC coroutine stub
 * and an authenticator typed to GetSettingsConfigurationResponse. get() asks each provider for a
 * value and delegates to the static newInstance, which calls the constructor. create is a static
 * wrapper around the constructor, taking the same two providers. No state beyond the two provider
 * fields is kept.
 */
package com.lanvora.toolbar.sdk.data.network.datasource.toolbar;

import com.lanvora.toolbar.sdk.data.network.authentication.NetworkCallAuthenticator;

import dagger.internal.Factory;

import javax.inject.Provider;

import toolbarservice.ToolbarServiceAPIGrpcKt;
import toolbarservice.ToolbarServiceApi;

public final class RemoteSettingsConfigurationDataSource_Factory implements Factory<RemoteSettingsConfigurationDataSource> {
  public final Provider<ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub> stubProvider;

  /**
   * The type argument ties this authenticator to settings configuration responses only.
   */
  public final Provider<NetworkCallAuthenticator<ToolbarServiceApi.GetSettingsConfigurationResponse>> authenticatorProvider;

  public RemoteSettingsConfigurationDataSource_Factory(
      Provider<ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub> stubProvider,
      Provider<NetworkCallAuthenticator<ToolbarServiceApi.GetSettingsConfigurationResponse>> authenticatorProvider) {
    this.stubProvider = stubProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public RemoteSettingsConfigurationDataSource get() {
    // Provider scoping decides whether repeated get() calls share a stub or authenticator.
    return newInstance(stubProvider.get(), authenticatorProvider.get());
  }

  public static RemoteSettingsConfigurationDataSource_Factory create(
      Provider<ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub> stubProvider,
      Provider<NetworkCallAuthenticator<ToolbarServiceApi.GetSettingsConfigurationResponse>> authenticatorProvider) {
    return new RemoteSettingsConfigurationDataSource_Factory(stubProvider, authenticatorProvider);
  }

  /**
   * Builds the data source without any provider lookup.
   */
  public static RemoteSettingsConfigurationDataSource newInstance(ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub stub,
      NetworkCallAuthenticator<ToolbarServiceApi.GetSettingsConfigurationResponse> authenticator) {
    return new RemoteSettingsConfigurationDataSource(stub, authenticator);
  }
}
