/*
 * Wraps Facebook SDK login in a lazily created singleton. loginWithActivity starts the
 * read-permission login, and login registers a callback on the shared CallbackManager.
 * handleActivityResult stores the caller's lambdas and then feeds the activity result to that
 * manager, which invokes the registered callback. Every outcome logs the user out of the SDK
 * afterwards.
 */
package com.mm.android.usermodule.login

import android.app.Activity
import android.content.Intent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.mm.android.mobilecommon.utils.LogUtil

class FacebookLoginManager private constructor() {
    companion object {
        private val lazyInstance = lazy {
            FacebookLoginManager()
        }
        val instance: FacebookLoginManager
            get() = lazyInstance.value

        /**
         * Starts at 4001 and is replaced by the SDK's login request code once login() runs.
         * Callers read it to route activity results.
         */
        var requestCode = 4001
            private set
    }

    private val callbackManager = CallbackManager.Factory.create()

    private var onSuccessCallback: ((accessToken: String, type: String, appSecret: String?) -> Unit)? = null
    private var onErrorCallback: ((code: Int) -> Unit)? = null

    /**
     * The lambdas must be stored before onActivityResult is forwarded, because the callback
     * registered in login reads these fields when the manager dispatches to it.
     */
    fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent,
        onSuccess: (accessToken: String, type: String, appSecret: String?) -> Unit,
        onError: (code: Int) -> Unit
    ) {
        onSuccessCallback = onSuccess
        onErrorCallback = onError
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    fun login() {
        // 记录登录请求码并注册回调
        requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onError(error: FacebookException) {
                LogUtil.e("v1.99.200", "登录错误${error.message}")
                // Errors and cancellations both report code -1, so callers cannot tell them apart.
                onErrorCallback?.invoke(-1)
                logout()
            }

            override fun onSuccess(loginResult: LoginResult) {
                // On success, the access token string is passed with type "facebook" and a null
                // app secret.
                onSuccessCallback?.invoke(loginResult.accessToken.token, "facebook", null)
                LogUtil.d("V1.99.200", "登录成功")
                logout()
            }

            override fun onCancel() {
                LogUtil.d("V1.99.200", "登录取消")
                onErrorCallback?.invoke(-1)
                logout()
            }
        })
    }

    fun loginWithActivity(activity: Activity) {
        LoginManager.getInstance().logInWithReadPermissions(activity, listOf("public_profile", "user_friends"))
    }

    fun logout() {
        LoginManager.getInstance().logOut()
    }
}
