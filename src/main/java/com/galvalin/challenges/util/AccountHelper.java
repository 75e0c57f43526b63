package com.galvalin.challenges.util;

import android.accounts.Account;
import android.accounts.AccountManager;

/**
 * Signs the user out of the app: its accounts on the device and its stored login.
 */
public class AccountHelper {
    /**
     * The type of the accounts this app keeps in the AccountManager.
     */
    public static final String ACCOUNT_TYPE = "com.galvalin.challenges";

    private final AccountManager accountManager;
    private final Prefs prefs;

    public AccountHelper(AccountManager accountManager, Prefs prefs) {
        this.accountManager = accountManager;
        this.prefs = prefs;
    }

    @SuppressWarnings("deprecation")
    public void removeAccount() {
        for (Account account : accountManager.getAccountsByType(ACCOUNT_TYPE)) {
            accountManager.removeAccount(account, null, null);
        }
        prefs.revokeToken();
        prefs.logout();
    }
}
