// Stand-in for Google Play services' GoogleAuthUtil: answers OAuth tokens from Android's
// AccountManager, where a test's own call (setAuthToken) puts them.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import java.io.IOException;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, Account account, String scope) throws IOException, GoogleAuthException {
        if (account == null) {
            throw new IllegalArgumentException("Account cannot be null");
        }
        String token = AccountManager.get(context).peekAuthToken(account, scope);
        if (token == null) {
            throw new GoogleAuthException("No token granted for " + account.name + " and " + scope);
        }
        return token;
    }
}
