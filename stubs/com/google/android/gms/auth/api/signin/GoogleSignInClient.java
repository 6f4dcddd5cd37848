// Stand-in for Google Play Services' sign-in client: its sign-in Intent names the client id; the
// sign-in screen (the user, in a test) answers by returning that Intent with the chosen "email".
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_CLIENT_ID = "clientId";
    public static final String EXTRA_EMAIL = "email";

    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).putExtra(EXTRA_CLIENT_ID, options.serverClientId);
    }

    /** Forgets the last signed-in account. */
    public void signOut() {
        // Returns void, unlike Play Services' signOut, which gives a Task.
        GoogleSignIn.lastAccount = null;
    }
}
