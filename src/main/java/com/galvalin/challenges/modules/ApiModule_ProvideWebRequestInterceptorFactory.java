/*
 * Builds a second RequestInterceptor from Prefs, this one through
 * ApiModule.provideWebRequestInterceptor. On every get it fetches Prefs from its provider and
 * returns what the module builds, unless that is null.
 */
package com.galvalin.challenges.modules;

import com.galvalin.challenges.util.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RequestInterceptor;

public final class ApiModule_ProvideWebRequestInterceptorFactory implements Factory<RequestInterceptor> {
  private final ApiModule module;
  private final Provider<Prefs> prefsProvider;

  public ApiModule_ProvideWebRequestInterceptorFactory(ApiModule module, Provider<Prefs> prefsProvider) {  
    // Takes effect only when assertions are enabled; otherwise a null argument fails later, when
    // get is called.
    assert module != null;
    this.module = module;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override public RequestInterceptor get() {  
    RequestInterceptor provided = module.provideWebRequestInterceptor(prefsProvider.get());
    // Refuses a null interceptor from the module.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RequestInterceptor> create(ApiModule module, Provider<Prefs> prefsProvider) {  
    return new ApiModule_ProvideWebRequestInterceptorFactory(module, prefsProvider);
  }
}
