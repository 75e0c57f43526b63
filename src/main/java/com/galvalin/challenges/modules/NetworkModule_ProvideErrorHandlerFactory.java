/*
 * Supplies Retrofit's ErrorHandler by calling NetworkModule.provideErrorHandler on every get. It
 * depends on no other binding.
 */
package com.galvalin.challenges.modules;

import dagger.internal.Factory;

import retrofit.ErrorHandler;

public final class NetworkModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
  private final NetworkModule module;

  public NetworkModule_ProvideErrorHandlerFactory(NetworkModule module) {  
    // Checked only with assertions enabled; otherwise a null module fails in get.
    assert module != null;
    this.module = module;
  }

  @Override public ErrorHandler get() {  
    ErrorHandler provided = module.provideErrorHandler();
    // Rejects a null handler from the module with NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ErrorHandler> create(NetworkModule module) {  
    return new NetworkModule_ProvideErrorHandlerFactory(module);
  }
}
