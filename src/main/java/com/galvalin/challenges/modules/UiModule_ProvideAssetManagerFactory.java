/*
 * Supplies the AssetManager. On every get it fetches the Application from its provider and passes
 * it to UiModule.provideAssetManager, then returns the result unless it is null. Nothing is kept
 * between calls.
 */
package com.galvalin.challenges.modules;

import android.app.Application;
import android.content.res.AssetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UiModule_ProvideAssetManagerFactory implements Factory<AssetManager> {
  private final UiModule module;
  private final Provider<Application> appProvider;

  public UiModule_ProvideAssetManagerFactory(UiModule module, Provider<Application> appProvider) {  
    // These checks run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override public AssetManager get() {  
    AssetManager provided = module.provideAssetManager(appProvider.get());
    // Refuses a null AssetManager from the module.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AssetManager> create(UiModule module, Provider<Application> appProvider) {  
    return new UiModule_ProvideAssetManagerFactory(module, appProvider);
  }
}
