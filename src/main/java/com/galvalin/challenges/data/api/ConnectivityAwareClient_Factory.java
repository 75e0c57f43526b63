/*
 * Builds ConnectivityAwareClient instances for Dagger. Each get call draws a fresh OkHttpClient
 * and ConnectivityManager from their providers, constructs the client, then runs the members
 * injector on it, so any field or method injection happens after the constructor. The static
 * create method wraps the three collaborators in a new factory.
 */
package com.galvalin.challenges.data.api;

import android.net.ConnectivityManager;

import com.squareup.okhttp.OkHttpClient;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityAwareClient_Factory implements Factory<ConnectivityAwareClient> {
  private final MembersInjector<ConnectivityAwareClient> connectivityAwareClientMembersInjector;
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public ConnectivityAwareClient_Factory(
      MembersInjector<ConnectivityAwareClient> connectivityAwareClientMembersInjector,
      Provider<OkHttpClient> clientProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    // These null checks are Java assertions, so they run only when assertions are enabled;
    // otherwise a null provider fails later, inside get.
    assert connectivityAwareClientMembersInjector != null;
    this.connectivityAwareClientMembersInjector = connectivityAwareClientMembersInjector;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert connectivityManagerProvider != null;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public ConnectivityAwareClient get() {
    ConnectivityAwareClient instance =
        new ConnectivityAwareClient(clientProvider.get(), connectivityManagerProvider.get());
    connectivityAwareClientMembersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ConnectivityAwareClient> create(
      MembersInjector<ConnectivityAwareClient> connectivityAwareClientMembersInjector,
      Provider<OkHttpClient> clientProvider,
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new ConnectivityAwareClient_Factory(
        connectivityAwareClientMembersInjector, clientProvider, connectivityManagerProvider);
  }
}
