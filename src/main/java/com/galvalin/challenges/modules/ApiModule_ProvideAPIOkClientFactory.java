/*
 * Supplies the API-side OkClient by fetching an OkHttpClient and a ConnectivityManager from their
 * providers and handing both to ApiModule.provideAPIOkClient. Nothing is stored here, so repeated
 * get() calls each produce a new wrapper.
 */
package com.galvalin.challenges.modules;

import android.net.ConnectivityManager;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.client.OkClient;

public final class ApiModule_ProvideAPIOkClientFactory implements Factory<OkClient> {
  private final ApiModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public ApiModule_ProvideAPIOkClientFactory(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<ConnectivityManager> connectivityManagerProvider) {  
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override public OkClient get() {  
    // The OkHttpClient provider is invoked before the ConnectivityManager provider, following
    // Java's left-to-right argument evaluation.
    OkClient provided = module.provideAPIOkClient(clientProvider.get(), connectivityManagerProvider.get());
    // A null from the module method is turned into an immediate NullPointerException rather than
    // passed on to consumers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkClient> create(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<ConnectivityManager> connectivityManagerProvider) {  
    return new ApiModule_ProvideAPIOkClientFactory(module, clientProvider, connectivityManagerProvider);
  }
}
