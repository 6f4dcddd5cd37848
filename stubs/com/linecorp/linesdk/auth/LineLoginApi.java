// Stand-in for the LINE SDK's login API (not served). Its sign-in Intent names the channel; the
// sign-in screen (the user, in a test) answers by returning that Intent with the chosen "email";
// no e-mail means the user cancelled.
package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineAccessToken;
import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;

public final class LineLoginApi {
    public static final String ACTION_LOGIN = "com.linecorp.linesdk.LOGIN";
    public static final String EXTRA_CHANNEL_ID = "channelId";
    public static final String EXTRA_EMAIL = "email";

    private LineLoginApi() {
    }

    /**
     * Context and params are ignored here, while the LINE SDK's Intent opens its own sign-in
     * screen asking for the given scopes.
     */
    public static Intent getLoginIntentWithoutLineAppAuth(Context context, String channelId, LineAuthenticationParams params) {
        return new Intent(ACTION_LOGIN).putExtra(EXTRA_CHANNEL_ID, channelId);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent data) {
        String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.isEmpty()) {
            return new LineLoginResult(LineApiResponseCode.CANCEL, null, "cancelled");
        }
        return new LineLoginResult(LineApiResponseCode.SUCCESS, new LineCredential(new LineAccessToken("line:" + email)), null);
    }
}
