/*
 * Supplies Prefs. On every get it fetches the Application from its provider and passes it to
 * DataModule.providePrefs, returning the result unless it is null. Nothing is cached in this
 * factory.
 */
package com.galvalin.challenges.modules;

import android.app.Application;

import com.galvalin.challenges.util.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvidePrefsFactory implements Factory<Prefs> {
  private final DataModule module;
  private final Provider<Application> applicationProvider;

  public DataModule_ProvidePrefsFactory(DataModule module, Provider<Application> applicationProvider) {  
    // Checked only when assertions are enabled; otherwise a null fails later, inside get.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override public Prefs get() {  
    Prefs provided = module.providePrefs(applicationProvider.get());
    // A null Prefs from the module ends in NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Prefs> create(DataModule module, Provider<Application> applicationProvider) {  
    return new DataModule_ProvidePrefsFactory(module, applicationProvider);
  }
}
