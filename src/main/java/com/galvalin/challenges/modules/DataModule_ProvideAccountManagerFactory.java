/*
 * Supplies the AccountManager. On every get it fetches the Application from its provider and
 * passes it to DataModule.provideAccountManager, returning the result unless it is null. Nothing
 * is cached here.
 */
package com.galvalin.challenges.modules;

import android.accounts.AccountManager;
import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final DataModule module;
  private final Provider<Application> appProvider;

  public DataModule_ProvideAccountManagerFactory(DataModule module, Provider<Application> appProvider) {  
    // Checked only when assertions are enabled; otherwise a null surfaces later in get.
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override public AccountManager get() {  
    AccountManager provided = module.provideAccountManager(appProvider.get());
    // Rejects a null AccountManager from the module with NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AccountManager> create(DataModule module, Provider<Application> appProvider) {  
    return new DataModule_ProvideAccountManagerFactory(module, appProvider);
  }
}
