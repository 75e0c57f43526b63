/*
 * Dagger module that adds an AccountHelper, built from the platform AccountManager and Prefs, to
 * the bindings of the DataModule it includes.
 */
package com.galvalin.challenges.modules;

import android.accounts.AccountManager;

import com.galvalin.challenges.util.AccountHelper;
import com.galvalin.challenges.util.Prefs;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(includes = DataModule.class)
public class ReleaseDataModule {
    @Provides @Singleton AccountHelper provideAccountManager(AccountManager accountManager, Prefs prefs) {
        return new AccountHelper(accountManager, prefs);
    }
}
