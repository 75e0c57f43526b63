/*
 * Builds AccountHelper instances for Dagger by taking an AccountManager and a Prefs from their
 * providers and passing both to ReleaseDataModule.provideAccountManager. The module and the
 * providers are stored once, through create or the constructor, and the providers are read again
 * on every get call.
 */
package com.galvalin.challenges.modules;

import android.accounts.AccountManager;

import com.galvalin.challenges.util.AccountHelper;
import com.galvalin.challenges.util.Prefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseDataModule_ProvideAccountManagerFactory implements Factory<AccountHelper> {
  private final ReleaseDataModule module;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<Prefs> prefsProvider;

  public ReleaseDataModule_ProvideAccountManagerFactory(
      ReleaseDataModule module,
      Provider<AccountManager> accountManagerProvider,
      Provider<Prefs> prefsProvider) {
    // These asserts reject null arguments only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert prefsProvider != null;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AccountHelper get() {
    AccountHelper provided =
        module.provideAccountManager(accountManagerProvider.get(), prefsProvider.get());
    // A null from the module method becomes an immediate NullPointerException instead of being
    // handed to the object graph.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AccountHelper> create(
      ReleaseDataModule module,
      Provider<AccountManager> accountManagerProvider,
      Provider<Prefs> prefsProvider) {
    return new ReleaseDataModule_ProvideAccountManagerFactory(
        module, accountManagerProvider, prefsProvider);
  }
}
