/*
 * Runs Google sign-in through a lazily created singleton. startSignIn builds a client from fixed
 * options that request an ID token and email, then launches its sign-in intent with request code
 * 4000. handleSignInResult reads the account from the returned intent and reports it through the
 * given lambdas.
 */
package com.mm.android.usermodule.login

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.mm.android.mobilecommon.utils.LogUtil

class GoogleLoginManager private constructor() {
    companion object {
        private val lazyInstance = lazy {
            GoogleLoginManager()
        }
        val instance: GoogleLoginManager
            get() = lazyInstance.value
    }

    private val signInOptions: GoogleSignInOptions =
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()

    /**
     * Set only by startSignIn, so signOut does nothing until a sign-in has been started.
     */
    private var signInClient: GoogleSignInClient? = null

    fun handleSignInResult(
        data: Intent,
        onSuccess: (accessToken: String, type: String, appSecret: String?) -> Unit,
        onError: (code: Int) -> Unit
    ) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        try {
            // The account's ID token, not an access token, is passed first, with type "google".
            // The client is then signed out.
            val account = task.getResult(ApiException::class.java)!!
            onSuccess(account.idToken!!, "google", null)
            LogUtil.d("V1.99.200", "account = $account")
            LogUtil.d("V1.99.200", "idToken received")
            signOut()
        } catch (e: ApiException) {
            e.printStackTrace()
            LogUtil.d("V1.99.200", "error = ${e.localizedMessage},${e.message}")
            // Any ApiException from the task is reported as code -1.
            onError(-1)
        }
    }

    fun startSignIn(activity: Activity) {
        signInClient = GoogleSignIn.getClient(activity, signInOptions)
        GoogleSignIn.getLastSignedInAccount(activity)
        activity.startActivityForResult(signInClient?.signInIntent, 4000)
    }

    fun signOut(){
        signInClient?.signOut()
    }

}
