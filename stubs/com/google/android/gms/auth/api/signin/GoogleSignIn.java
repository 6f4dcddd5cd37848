// Stand-in for Google Play Services' GoogleSignIn entry point (proprietary, not served). The
// returned sign-in Intent carries the chosen account back; no e-mail in it means the user cancelled.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    /** Status code Google reports when the user cancels sign-in. */
    public static final int SIGN_IN_CANCELLED = 12501;

    static GoogleSignInAccount lastAccount;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /**
     * Held in memory only, and the context is ignored; Play Services keeps the signed-in account
     * across app restarts.
     */
    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastAccount;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(GoogleSignInClient.EXTRA_EMAIL);
        if (email == null || email.isEmpty()) {
            return Task.forException(new ApiException(SIGN_IN_CANCELLED));
        }
        String clientId = data.getStringExtra(GoogleSignInClient.EXTRA_CLIENT_ID);
        lastAccount = new GoogleSignInAccount(email, "google:" + email + "@" + clientId);
        return Task.forResult(lastAccount);
    }
}
