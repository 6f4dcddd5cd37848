// Stand-in for the Facebook SDK's LoginManager (served SDK not used: it needs a Facebook app and a
// network). Its sign-in Intent names the asked permissions; the sign-in screen (the user, in a test)
// answers by returning that Intent with the chosen "email"; no e-mail or RESULT_CANCELED is a cancel.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.LOGIN";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_EMAIL = "email";

    private static final LoginManager INSTANCE = new LoginManager();
    private AccessToken current;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), (resultCode, data) -> {
                    String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
                    // Any non-OK result or missing e-mail goes to onCancel; unlike the Facebook
                    // SDK, onError is never called.
                    if (resultCode != Activity.RESULT_OK || email == null || email.isEmpty()) {
                        callback.onCancel();
                    } else {
                        current = new AccessToken("facebook:" + email);
                        callback.onSuccess(new LoginResult(current));
                    }
                    return true;
                });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN).putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
    }

    public void logOut() {
        // Clears only this stub's token; the SDK also clears the current AccessToken and Profile.
        current = null;
    }
}
