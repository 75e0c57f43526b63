/*
 * Supplies the web-side OkClient: each get() pulls an OkHttpClient and a ConnectivityManager from
 * their providers and passes them to ApiModule.provideWebOkClient, with no caching in this class.
 */
package com.galvalin.challenges.modules;

import android.net.ConnectivityManager;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.client.OkClient;

public final class ApiModule_ProvideWebOkClientFactory implements Factory<OkClient> {
  private final ApiModule module;
  /**
   * Plain, unqualified provider types, so the caller decides which OkHttpClient and
   * ConnectivityManager feed the web client.
   */
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public ApiModule_ProvideWebOkClientFactory(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<ConnectivityManager> connectivityManagerProvider) {  
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override public OkClient get() {  
    OkClient provided = module.provideWebOkClient(clientProvider.get(), connectivityManagerProvider.get());
    // The module method may not return null here; doing so raises NullPointerException instead of
    // handing null to the web RestAdapter.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkClient> create(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<ConnectivityManager> connectivityManagerProvider) {  
    return new ApiModule_ProvideWebOkClientFactory(module, clientProvider, connectivityManagerProvider);
  }
}
