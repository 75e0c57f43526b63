/*
 * Supplies the release Client by resolving an OkHttpClient and a ConnectivityManager from its
 * providers and passing them to ReleaseApiModule.provideOkClient; every get() call builds a new
 * ConnectivityAwareClient, since nothing is stored here.
 */
package com.galvalin.challenges.modules;

import android.net.ConnectivityManager;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.client.Client;

public final class ReleaseApiModule_ProvideOkClientFactory implements Factory<Client> {
  private final ReleaseApiModule module;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  /**
   * Construction only stores the module and providers; the asserts check them for null solely when
   * assertions are enabled.
   */
  public ReleaseApiModule_ProvideOkClientFactory(ReleaseApiModule module, Provider<OkHttpClient> clientProvider, Provider<ConnectivityManager> connectivityManagerProvider) {  
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override public Client get() {  
    Client provided = module.provideOkClient(clientProvider.get(), connectivityManagerProvider.get());
    // A null return from the module method is converted into a NullPointerException at this point.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Client> create(ReleaseApiModule module, Provider<OkHttpClient> clientProvider, Provider<ConnectivityManager> connectivityManagerProvider) {  
    return new ReleaseApiModule_ProvideOkClientFactory(module, clientProvider, connectivityManagerProvider);
  }
}
