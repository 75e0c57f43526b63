/*
 * Supplies Gson by calling DataModule.provideGson on every get. It needs no other binding.
 */
package com.galvalin.challenges.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class DataModule_ProvideGsonFactory implements Factory<Gson> {
  private final DataModule module;

  public DataModule_ProvideGsonFactory(DataModule module) {  
    // Active only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override public Gson get() {  
    Gson provided = module.provideGson();
    // Refuses a null Gson from the module.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Gson> create(DataModule module) {  
    return new DataModule_ProvideGsonFactory(module);
  }
}
