/*
 * Supplies the events service API by giving a Retrofit instance from its provider to the network
 * module's provideEventsServiceApi.
 */
package com.lanvora.toolbar.sdk.data.network.di;

import com.lanvora.toolbar.sdk.data.network.api.events.EventsServiceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideEventsServiceApiFactory implements Factory<EventsServiceApi> {
  public final NetworkModule module;

  /**
   * Source of the Retrofit instance; it is read on every get() call and never stored in this
   * factory.
   */
  public final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideEventsServiceApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EventsServiceApi get() {
    return provideEventsServiceApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideEventsServiceApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideEventsServiceApiFactory(module, retrofitProvider);
  }

  /**
   * Static form for callers that already hold a Retrofit; it throws a NullPointerException with
   * the message below rather than returning null.
   */
  public static EventsServiceApi provideEventsServiceApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideEventsServiceApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
