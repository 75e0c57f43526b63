/*
 * Supplies FileUtil by fetching the Application from its provider on every get and passing it to
 * DataModule.provideFileUtil. Nothing is cached, so each call returns what the module hands back.
 */
package com.galvalin.challenges.modules;

import android.app.Application;

import com.galvalin.challenges.util.FileUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideFileUtilFactory implements Factory<FileUtil> {
  private final DataModule module;
  private final Provider<Application> appProvider;

  public DataModule_ProvideFileUtilFactory(DataModule module, Provider<Application> appProvider) {  
    // These checks run only with assertions enabled.
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override public FileUtil get() {  
    FileUtil provided = module.provideFileUtil(appProvider.get());
    // A null FileUtil from the module is refused here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<FileUtil> create(DataModule module, Provider<Application> appProvider) {  
    return new DataModule_ProvideFileUtilFactory(module, appProvider);
  }
}
