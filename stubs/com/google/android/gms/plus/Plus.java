// Stand-in for Google+ (Plus): its API token, login scope and the signed-in account's name.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.InMemoryGames;

public final class Plus {
    public static final Api API = new Api();
    public static final Scope SCOPE_PLUS_LOGIN = new Scope();
    public static final Account AccountApi = new Account();

    private Plus() {
    }

    public static final class Account {
        private Account() {
        }

        /** The account name of the player signed in on the device; null when none is. */
        public String getAccountName(GoogleApiClient client) {
            return InMemoryGames.get().accountName();
        }
    }
}
