/*
 * Wraps the app's Gson in a Retrofit GsonConverter. On every get it fetches the Gson from its
 * provider and passes it to DataModule.providGsonConverter. Nothing is cached, so each call yields
 * whatever the module returns.
 */
package com.galvalin.challenges.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.converter.GsonConverter;

public final class DataModule_ProvidGsonConverterFactory implements Factory<GsonConverter> {
  private final DataModule module;
  private final Provider<Gson> gsonProvider;

  public DataModule_ProvidGsonConverterFactory(DataModule module, Provider<Gson> gsonProvider) {  
    // Active only when assertions are enabled; otherwise a null fails inside get.
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override public GsonConverter get() {  
    GsonConverter provided = module.providGsonConverter(gsonProvider.get());
    // A null converter from the module is refused here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<GsonConverter> create(DataModule module, Provider<Gson> gsonProvider) {  
    return new DataModule_ProvidGsonConverterFactory(module, gsonProvider);
  }
}
