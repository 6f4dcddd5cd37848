/*
 * Runs third-party login in two steps: startThirdPartyLogin hands the activity to the Google,
 * Facebook or Line manager, and thirdAccountLogin exchanges an auth code for a user session. The
 * exchange runs on the IO dispatcher. It saves session state in UserModuleProvider, caches a
 * temporary token and queues a P2P server login on ThreadPool, then calls LoginView back on the
 * main thread. On a BusinessException the saved session is cleared and the view gets the error.
 * The SupervisorJob keeps one failed login from cancelling the scope for later ones.
 */
package com.mm.android.usermodule.login

import android.app.Activity
import com.mm.android.mobilecommon.base.ThreadPool
import com.mm.android.mobilecommon.entity.P2pServerInfo
import com.mm.android.mobilecommon.entity.ServerInfo
import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfo
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.usermodule.provider.UserModuleProvider
import app.manager.Providers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserLoginPresenter(val mView: LoginView) {
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val dataSource: ThirdLoginDataSource = ThirdLoginDataSource()

    open fun startThirdPartyLogin(authType: String, activity: Activity) {
        // Matching is exact and case-sensitive; any other authType does nothing, and no view
        // callback follows.
        if ("google" == authType) {
            GoogleLoginManager.instance.startSignIn(activity)
        } else if ("facebook" == authType) {
            FacebookLoginManager.instance.loginWithActivity(activity)
        } else if ("line" == authType) {
            LineLoginManager.instance.startLogin(activity)
        }
    }

    open fun thirdAccountLogin(authCode: String, thirdType: String, identityToken: String?) {
        scope.launch {
            var exception: BusinessException? = null

            // The block yields the user info, or null after a caught BusinessException, which
            // keeps the network call and provider writes off the main thread.
            val userInfo = withContext(Dispatchers.IO) {
                // The country lookup is outside the try, so an exception thrown here is not turned
                // into onLoginError.
                val country: String = Providers.getApiAccountCustomProvider().getCountry(Providers.getAppProvider().getAppContext())
                try {
                    val info = dataSource.requestThirdLogin(authCode, thirdType, country, identityToken)
                    // A BusinessException from any of these three calls lands in the catch, which
                    // undoes a session that was already saved.
                    saveLoginSession(info)
                    cacheTempTokenAndConnect(info)
                    info
                } catch (e: BusinessException) {
                    exception = e
                    clearSession()
                    null
                }
            }

            // requestThirdLogin returns a non-null value, so null comes only from the catch, which
            // has also set exception; that is why the !! holds.
            if (userInfo == null) {
                mView.onLoginError(exception!!)
            } else {
                mView.onLoginSuccess(userInfo, thirdType)
            }
        }
    }

    /**
     * 调用外部 Provider 清理会话状态。
     */
    private fun clearSession() {
        // Removes the stored user info and marks the user logged out.
        UserModuleProvider.getInstance().clearUserInfo()
        UserModuleProvider.getInstance().setLoginStatus(false)
    }

    /**
     * 调用外部 Provider 持久化用户会话。
     */
    private fun saveLoginSession(userInfo: ThirdLoginUserInfo) {
        // The temporary account name is "token/" plus the username, so "u1" gives "token/u1". In
        // net mode 0, connectP2pServer strips the prefix again.
        val userTmpName: String = "token/" + userInfo.getUsername()
        val tempToken = userInfo.getToken()

        UserModuleProvider.getInstance().setSessionId(userInfo.getSessionId())
        UserModuleProvider.getInstance().setSessionId(userInfo.getSessionId())
        UserModuleProvider.getInstance().setTmpAccount(userTmpName, tempToken)
        UserModuleProvider.getInstance().updateUserInfo(toUniUserInfo(userInfo))
        UserModuleProvider.getInstance().setTmpAccount(userTmpName, tempToken)
        UserModuleProvider.getInstance().setConfig(userInfo.getLoginInfo().getConfig())
        UserModuleProvider.getInstance().setClientInfo(Providers.getDMSSMainProvider().getClientInfo())
        // The login status is set to true only after every session field above is stored.
        UserModuleProvider.getInstance().setLoginStatus(true)
    }

    /**
     * 调用外部 Provider 缓存临时令牌并连接 P2P 链路。
     */
    private fun cacheTempTokenAndConnect(userInfo: ThirdLoginUserInfo) {
        val userTmpName: String = "token/" + userInfo.getUsername()
        val tempToken = userInfo.getToken()
        Providers.getAppProvider().setTempAccount(userTmpName, tempToken)
        // The P2P login runs on ThreadPool, so the view callback does not wait for the server
        // lookup or the P2P login.
        ThreadPool.submit(Runnable { this.connectP2pServer(userTmpName, tempToken) })
    }

    /**
     * 调用外部 Provider 获取服务器列表并登录 P2P 服务器。
     */
    private fun connectP2pServer(userTmpName: String, pAtToken: String?) {
        val info = P2pServerInfo()
        var serverList: MutableList<ServerInfo?>? = null
        try {
            // 本地没有服务器列表时向服务端请求，取到后保存到本地
            serverList = Providers.getP2PProvider().getServerList()
            if (serverList == null || serverList.size == 0) {
                serverList = Providers.getSaasProvider().listServers(15000)
            }
            // Only a non-empty list is written back, so an empty server reply leaves the local
            // list as it was.
            if (serverList != null && serverList.size > 0) {
                Providers.getP2PProvider().setServerList(serverList)
            }
        } catch (e: BusinessException) {
            // The exception is only logged, and serverList keeps its earlier value, which may be
            // null or an empty local list.
            e.printStackTrace()
        }
        // A null list skips the P2P login. An empty list still calls loginP2pServer with the
        // default address in info, an empty PSS IP and port 0.
        if (serverList != null) {
            var pssServIP = ""
            var pssServPort = 0
            // Null entries and other types are skipped. A later entry of the same type overwrites
            // an earlier one, so the last "p2p" and last "pss" entries win.
            for (serverInfo in serverList) {
                if (serverInfo == null) {
                    continue
                }
                if ("p2p" == serverInfo.getType()) {
                    info.ip = serverInfo.getIp()
                    info.port = serverInfo.getPort()
                } else if ("pss" == serverInfo.getType()) {
                    pssServIP = serverInfo.getIp()
                    pssServPort = serverInfo.getPort()
                }
            }
            // 模式 0 使用临时账户登录，其他模式使用固定账户登录
            if (Providers.getAppProvider().getNetMode() == 0) {
                var userName = userTmpName
                if (userTmpName.contains("token/")) {
                    // "token/u1" becomes the fixed path prefix followed by "u1"; a name without
                    // "token/" is passed unchanged.
                    userName = "ExampleCo\\Base\\phone\\examplebaseapp\\" + userName.replace("token/", "")
                }
                Providers.getAppProvider().loginP2pServer(info.ip, info.port, pssServIP, pssServPort, userName, pAtToken)
            } else {
                // Other modes log in with an empty user name and a fixed token string instead of
                // the temporary account.
                Providers.getAppProvider().loginP2pServer(info.ip, info.port, pssServIP, pssServPort, "", "P2P_TOKEN_PLACEHOLDER")
            }
        }
    }

    /**
     * Copies the username, token and session id into a new UniUserInfo. The profile fields are
     * copied only when getLoginInfo() is non-null.
     */
    private fun toUniUserInfo(userInfo: ThirdLoginUserInfo?): UniUserInfo {
        val userInfo1 = UniUserInfo()
        userInfo1.setUsername(userInfo?.getUsername())
        userInfo1.setToken(userInfo?.getToken())
        userInfo1.setSessionId(userInfo?.getSessionId())
        if (userInfo?.getLoginInfo() != null) {
            val loginInfo = userInfo.getLoginInfo()
            userInfo1.setUserId(loginInfo.getUserId())
            userInfo1.setPhone(loginInfo.getPhone())
            userInfo1.setAreaCode(loginInfo.getAreaCode())
            userInfo1.setEntryUrl(loginInfo.getEntryUrl())
            userInfo1.setCountry(loginInfo.getCountry())
            userInfo1.setEmail(loginInfo.getEmail())
            userInfo1.setNickName(loginInfo.getNickname())
            userInfo1.setUserType(loginInfo.getType())
            userInfo1.setOpenUserId(loginInfo.getOpenUserId())
            userInfo1.setOpenUserToken(loginInfo.getOpenUserToken())
            userInfo1.setConfig(loginInfo.getConfig())
            userInfo1.setThirdId(loginInfo.getThirdId())
        }
        return userInfo1
    }
}
