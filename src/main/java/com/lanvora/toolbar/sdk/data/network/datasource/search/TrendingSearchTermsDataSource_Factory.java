/*
 * Dagger factory that builds a TrendingSearchTermsDataSource from a gRPC coroutine stub and an
 * authenticator typed to GetSearchTrendsResponse. get() resolves both providers and passes the
 * values to newInstance. create only wraps the providers. newInstance calls the constructor
 * directly and suits callers that already hold both values.
 */
package com.lanvora.toolbar.sdk.data.network.datasource.search;

import com.lanvora.toolbar.sdk.data.network.authentication.NetworkCallAuthenticator;

import dagger.internal.Factory;

import javax.inject.Provider;

import toolbarservice.ToolbarServiceAPIGrpcKt;
import toolbarservice.ToolbarServiceApi;

public final class TrendingSearchTermsDataSource_Factory implements Factory<TrendingSearchTermsDataSource> {
  public final Provider<ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub> stubProvider;

  public final Provider<NetworkCallAuthenticator<ToolbarServiceApi.GetSearchTrendsResponse>> authenticatorProvider;

  public TrendingSearchTermsDataSource_Factory(Provider<ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub> stubProvider,
      Provider<NetworkCallAuthenticator<ToolbarServiceApi.GetSearchTrendsResponse>> authenticatorProvider) {
    this.stubProvider = stubProvider;
    this.authenticatorProvider = authenticatorProvider;
  }

  @Override
  public TrendingSearchTermsDataSource get() {
    // Providers are queried on every call, so their scoping decides whether instances repeat.
    return newInstance(stubProvider.get(), authenticatorProvider.get());
  }

  public static TrendingSearchTermsDataSource_Factory create(
      Provider<ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub> stubProvider,
      Provider<NetworkCallAuthenticator<ToolbarServiceApi.GetSearchTrendsResponse>> authenticatorProvider) {
    return new TrendingSearchTermsDataSource_Factory(stubProvider, authenticatorProvider);
  }

  /**
   * Argument order matters: the stub comes first, then the authenticator, matching the data
   * source's constructor.
   */
  public static TrendingSearchTermsDataSource newInstance(ToolbarServiceAPIGrpcKt.ToolbarServiceAPICoroutineStub stub,
      NetworkCallAuthenticator<ToolbarServiceApi.GetSearchTrendsResponse> authenticator) {
    return new TrendingSearchTermsDataSource(stub, authenticator);
  }
}
