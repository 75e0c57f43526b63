/*
 * Builds the ApiDelegate from two Api providers, the web one and the mobile one, calling
 * ApiModule.provideApiDelegate each time get() runs.
 */
package com.galvalin.challenges.modules;

import com.galvalin.challenges.data.api.Api;
import com.galvalin.challenges.data.api.ApiDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvideApiDelegateFactory implements Factory<ApiDelegate> {
  private final ApiModule module;
  /**
   * Both providers have the same Api type, so only their position tells them apart: the first
   * constructor argument must supply the web Api and the second the mobile Api.
   */
  private final Provider<Api> webApiProvider;
  private final Provider<Api> mobileApiProvider;

  public ApiModule_ProvideApiDelegateFactory(ApiModule module, Provider<Api> webApiProvider, Provider<Api> mobileApiProvider) {  
    assert module != null;
    this.module = module;
    assert webApiProvider != null;
    this.webApiProvider = webApiProvider;
    assert mobileApiProvider != null;
    this.mobileApiProvider = mobileApiProvider;
  }

  @Override public ApiDelegate get() {  
    ApiDelegate provided = module.provideApiDelegate(webApiProvider.get(), mobileApiProvider.get());
    // Null results are rejected with NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApiDelegate> create(ApiModule module, Provider<Api> webApiProvider, Provider<Api> mobileApiProvider) {  
    return new ApiModule_ProvideApiDelegateFactory(module, webApiProvider, mobileApiProvider);
  }
}
