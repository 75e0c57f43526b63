/*
 * Supplies the ConnectivityManager. On every get it fetches the Application from its provider and
 * passes it to NetworkModule.provideConnectivityManager, then returns the result unless it is
 * null. The factory keeps no copy between calls.
 */
package com.galvalin.challenges.modules;

import android.app.Application;
import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkModule_ProvideConnectivityManagerFactory implements Factory<ConnectivityManager> {
  private final NetworkModule module;
  private final Provider<Application> appProvider;

  public NetworkModule_ProvideConnectivityManagerFactory(NetworkModule module, Provider<Application> appProvider) {  
    // These checks run only when Java assertions are enabled; without them a null fails inside
    // get.
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override public ConnectivityManager get() {  
    ConnectivityManager provided = module.provideConnectivityManager(appProvider.get());
    // Refuses a null ConnectivityManager from the module.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ConnectivityManager> create(NetworkModule module, Provider<Application> appProvider) {  
    return new NetworkModule_ProvideConnectivityManagerFactory(module, appProvider);
  }
}
