// Stand-in for Google Sign-In's GoogleSignInAccount: the account a sign-in answers with.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import java.io.Serializable;

/**
 * Serializable here, whereas the Google Sign-In class is Parcelable.
 */
public class GoogleSignInAccount implements Serializable {
    private final String id;
    private final String email;
    private final String displayName;

    public GoogleSignInAccount(String id, String email, String displayName) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Account getAccount() {
        return email == null ? null : new Account(email, "com.google");
    }
}
