/*
 * Supplies the OkHttpClient. On every get it fetches the Application from its provider and passes
 * it to ApiModule.provideOkHttpClient, which builds the client. Nothing is cached here, so
 * repeated calls return whatever the module gives each time.
 */
package com.galvalin.challenges.modules;

import android.app.Application;

import com.squareup.okhttp.OkHttpClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiModule module;
  private final Provider<Application> appProvider;

  public ApiModule_ProvideOkHttpClientFactory(ApiModule module, Provider<Application> appProvider) {  
    // These assertions apply only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override public OkHttpClient get() {  
    OkHttpClient provided = module.provideOkHttpClient(appProvider.get());
    // Stops a null client from reaching whoever injects it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(ApiModule module, Provider<Application> appProvider) {  
    return new ApiModule_ProvideOkHttpClientFactory(module, appProvider);
  }
}
