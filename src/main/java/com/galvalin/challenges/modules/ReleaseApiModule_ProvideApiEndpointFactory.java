/*
 * Supplies the ApiEndpoints value chosen by ReleaseApiModule.provideApiEndpoint, such as
 * PRODUCTION or MOCK_MODE, by calling that method on every get.
 */
package com.galvalin.challenges.modules;

import com.galvalin.challenges.data.api.ApiEndpoints;

import dagger.internal.Factory;

public final class ReleaseApiModule_ProvideApiEndpointFactory implements Factory<ApiEndpoints> {
  private final ReleaseApiModule module;

  public ReleaseApiModule_ProvideApiEndpointFactory(ReleaseApiModule module) {  
    // Enforced only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override public ApiEndpoints get() {  
    ApiEndpoints provided = module.provideApiEndpoint();
    // A null endpoint from the module is refused here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApiEndpoints> create(ReleaseApiModule module) {  
    return new ReleaseApiModule_ProvideApiEndpointFactory(module);
  }
}
