/*
 * Turns a RestAdapter into an Api. On every get it fetches the adapter from its provider and
 * passes it to ApiModule.provideApi. The adapter is only requested when an Api is.
 */
package com.galvalin.challenges.modules;

import com.galvalin.challenges.data.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ApiModule_ProvideApiFactory implements Factory<Api> {
  private final ApiModule module;
  private final Provider<RestAdapter> adapterProvider;

  public ApiModule_ProvideApiFactory(ApiModule module, Provider<RestAdapter> adapterProvider) {  
    // Checked only when assertions are enabled; otherwise a null fails later, inside get.
    assert module != null;
    this.module = module;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  @Override public Api get() {  
    Api provided = module.provideApi(adapterProvider.get());
    // A null Api from the module is rejected here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Api> create(ApiModule module, Provider<RestAdapter> adapterProvider) {  
    return new ApiModule_ProvideApiFactory(module, adapterProvider);
  }
}
