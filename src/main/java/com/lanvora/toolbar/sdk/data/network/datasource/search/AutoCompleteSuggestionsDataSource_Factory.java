/*
 * Dagger factory that builds an AutoCompleteSuggestionsDataSource from a gRPC coroutine stub and
 * an authenticator typed to GetAutoCompleteSuggestionsResponse. The instance form keeps both
 * providers and resolves them in get(). The static create and newInstance let callers wrap
 * providers or build directly from ready values. Both paths end in the same constructor call.
 */
package com.lanvora.toolbar.sdk.data.network.datasource.search;

import com.lanvora.toolbar.sdk.data.network.authentication.NetworkCallAuthenticator;

import dagger.internal.Factory;

import javax.inject.Provider;

import toolbarservice.ToolbarServiceAPIGrpcKt;
import toolbarservice.ToolbarServiceApi;

public final class AutoCompleteSuggestionsDataSource_Factory implements Factory<AutoCompleteSuggestionsDataSource> {
  public final Provider<ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub> stubProvider;

  public final Provider<NetworkCallAuthenticator<ToolbarServiceApi.GetAutoCompleteSuggestionsResponse>> authenticatorProvider;

  public AutoCompleteSuggestionsDataSource_Factory(
      Provider<ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub> stubProvider,
      Provider<NetworkCallAuthenticator<ToolbarServiceApi.GetAutoCompleteSuggestionsResponse>> authenticatorProvider) {
    this.stubProvider = stubProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public AutoCompleteSuggestionsDataSource get() {
    // Each call asks both providers for a value; whether these are fresh or shared objects depends
    // on how the providers are scoped.
    return newInstance(stubProvider.get(), authenticatorProvider.get());
  }

  public static AutoCompleteSuggestionsDataSource_Factory create(
      Provider<ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub> stubProvider,
      Provider<NetworkCallAuthenticator<ToolbarServiceApi.GetAutoCompleteSuggestionsResponse>> authenticatorProvider) {
    return new AutoCompleteSuggestionsDataSource_Factory(stubProvider, authenticatorProvider);
  }

  /**
   * Skips the providers entirely and passes the stub and authenticator straight to the
   * constructor.
   */
  public static AutoCompleteSuggestionsDataSource newInstance(ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub stub,
      NetworkCallAuthenticator<ToolbarServiceApi.GetAutoCompleteSuggestionsResponse> authenticator) {
    return new AutoCompleteSuggestionsDataSource(stub, authenticator);
  }
}
