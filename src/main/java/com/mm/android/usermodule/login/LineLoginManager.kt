/*
 * Handles LINE login through a lazily created singleton. startLogin launches LINE login without
 * app-to-app authentication, with profile scope and request code 4002. handleLoginResult maps the
 * returned result to the caller's success or error lambda.
 */
package com.mm.android.usermodule.login

import android.app.Activity
import android.content.Intent
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi
import com.mm.android.mobilecommon.utils.LogUtil

class LineLoginManager private constructor() {
    companion object {
        private val lazyInstance = lazy {
            LineLoginManager()
        }
        val instance: LineLoginManager
            get() = lazyInstance.value
    }

    fun handleLoginResult(data: Intent, onSuccess: (accessToken: String, type: String, appSecret: String?) -> Unit, onError: (code: Int) -> Unit) {
        val lineLoginResult = LineLoginApi.getLoginResultFromIntent(data)
        // Only SUCCESS yields a token. Cancellation and every other response code both report -1
        // and differ only in the logged message.
        when (lineLoginResult.responseCode) {
            LineApiResponseCode.SUCCESS -> {
                val accessToken = lineLoginResult.lineCredential!!.accessToken.tokenString
                LogUtil.d("V1.99.200","accessToken received")
                // The credential's access token string is passed with type "line" and a null app
                // secret.
                onSuccess(accessToken, "line", null)
            }
            LineApiResponseCode.CANCEL -> {
                LogUtil.d("V1.99.200","LINE Login Canceled by user.")
                onError(-1)
            }
            else -> {
                LogUtil.d("V1.99.200","Login FAILED! " + lineLoginResult.getErrorData())
                onError(-1)
            }
        }
    }

    fun startLogin(activity: Activity) {
        val params = LineAuthenticationParams.Builder()
            .scopes(listOf(Scope.PROFILE))
            .build()

        val intent = LineLoginApi.getLoginIntentWithoutLineAppAuth(
            activity,
            "YOUR_LINE_CHANNEL_ID",
            params
        )
        // The calling activity must pass the result for request code 4002 to handleLoginResult.
        activity.startActivityForResult(intent, 4002)
    }
}
