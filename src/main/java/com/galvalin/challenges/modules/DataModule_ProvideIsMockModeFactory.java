/*
 * Supplies the mock-mode flag by taking the current ApiEndpoints from its provider and asking
 * DataModule.provideIsMockMode, recomputing it on every get() call.
 */
package com.galvalin.challenges.modules;

import com.galvalin.challenges.data.api.ApiEndpoints;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideIsMockModeFactory implements Factory<Boolean> {
  private final DataModule module;
  private final Provider<ApiEndpoints> endpointProvider;

  public DataModule_ProvideIsMockModeFactory(DataModule module, Provider<ApiEndpoints> endpointProvider) {  
    assert module != null;
    this.module = module;
    assert endpointProvider != null;
    this.endpointProvider = endpointProvider;
  }

  @Override public Boolean get() {  
    // The primitive boolean from the module is autoboxed into Boolean before the null check that
    // guards each result.
    Boolean provided = module.provideIsMockMode(endpointProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Boolean> create(DataModule module, Provider<ApiEndpoints> endpointProvider) {  
    return new DataModule_ProvideIsMockModeFactory(module, endpointProvider);
  }
}
