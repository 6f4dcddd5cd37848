/*
 * Each sign-in button asks the presenter to start that service's sign-in. The service's answer
 * comes back as an activity result, which is routed by request code to the matching login manager.
 * On success the manager hands the token back to the presenter's thirdAccountLogin. The presenter
 * then reports through the LoginView callbacks: success sets RESULT_OK and closes the screen, and
 * both failure kinds show the same inline text and toast.
 */
package com.mm.android.usermodule.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.usermodule.R

/**
 * The sign-in screen the Me tab routes to: one button per sign-in service. The service's result
 * comes back through onActivityResult to its login manager, then UserLoginPresenter signs in on the
 * cloud, saves the session and starts the P2P login; success closes the screen.
 */
class UserLoginActivity : FragmentActivity(), LoginView {

    private lateinit var presenter: UserLoginPresenter
    private lateinit var errorText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_login)
        presenter = UserLoginPresenter(this)
        errorText = findViewById(R.id.login_error)
        // Facebook reports through the callback registered here.
        FacebookLoginManager.instance.login()
        findViewById<View>(R.id.login_google).setOnClickListener { signIn("google") }
        findViewById<View>(R.id.login_facebook).setOnClickListener { signIn("facebook") }
        findViewById<View>(R.id.login_line).setOnClickListener { signIn("line") }
        findViewById<View>(R.id.login_close).setOnClickListener { finish() }
    }

    private fun signIn(type: String) {
        // Hides the previous attempt's error so only a new failure shows.
        errorText.visibility = View.GONE
        presenter.startThirdPartyLogin(type, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // One pair of callbacks is shared by every service, so all successes reach
        // thirdAccountLogin in the same shape.
        val onSuccess = { token: String, type: String, identityToken: String? ->
            presenter.thirdAccountLogin(token, type, identityToken)
        }
        // The service's error code is dropped; every service failure shows the same message.
        val onError = { _: Int -> showError(getString(R.string.user_login_service_failed)) }
        // A null result Intent is replaced with an empty one so the managers always get an Intent.
        // Results with other request codes are ignored.
        val intent = data ?: Intent()
        when (requestCode) {
            4000 -> GoogleLoginManager.instance.handleSignInResult(intent, onSuccess, onError)
            4002 -> LineLoginManager.instance.handleLoginResult(intent, onSuccess, onError)
            FacebookLoginManager.requestCode ->
                FacebookLoginManager.instance.handleActivityResult(requestCode, resultCode, intent, onSuccess, onError)
        }
    }

    override fun onLoginSuccess(userInfo: ThirdLoginUserInfo?, thirdType: String?) {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onLoginError(businessException: BusinessException?) {
        // Without an exception the message shows -1 as the error code.
        showError(getString(R.string.user_login_cloud_failed, businessException?.errorCode ?: -1))
    }

    private fun showError(message: String) {
        errorText.text = message
        errorText.visibility = View.VISIBLE
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
