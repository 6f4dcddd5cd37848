/*
 * Sets up a user session after binding. bindAndConnect caches a temporary account and then queues
 * connectServers on ThreadPool, which loads the server list and logs into the P2P service.
 * saveUserSession writes session state into UserModuleProvider, and updateUserInfo merges profile
 * fields into the stored user. The temporary name is always "token/" plus the username, and
 * connectServers depends on that prefix.
 */
package com.mm.android.usermodule.bind

import app.manager.Providers
import com.mm.android.mobilecommon.base.ThreadPool
import com.mm.android.mobilecommon.entity.P2pServerInfo
import com.mm.android.mobilecommon.entity.ServerInfo
import com.mm.android.mobilecommon.entity.user.UniUserInfo
import com.mm.android.mobilecommon.exception.BusinessException
import com.mm.android.usermodule.provider.UserModuleProvider

class UserBindHelper {
    companion object {

        /**
         * If an exception leaves the list null, no login is attempted. An empty list still reaches
         * loginP2pServer, with ip "" and port 0 for the pss server.
         */
        private fun connectServers(userTmpName: String, userTmpPassword: String) {
            var ip = ""
            var port = 0

            var p2pinfo = P2pServerInfo()
            var seviceList: List<ServerInfo>? = null
            try {
                seviceList = Providers.getP2PProvider().getServerList()
                if (seviceList.isNullOrEmpty()) { //为空就从saas平台获得
                    seviceList = Providers.getSaasProvider().listServers(15 * 1000)
                }
                //缓存服务器列表
                if (!seviceList.isNullOrEmpty()) {
                    // Only a non-empty list is cached, so an empty answer from the platform leaves
                    // the cache as it was.
                    Providers.getP2PProvider().setServerList(seviceList)
                }
            } catch (e: BusinessException) {
                e.printStackTrace()
            }

            seviceList?.run {
                for (serverInfo in this) {
                    if (serverInfo == null) {
                        continue
                    }
                    // Types must match exactly. When several entries share a type, the last one
                    // wins, and entries of any other type are ignored.
                    if (serverInfo.type == "p2p") {
                        p2pinfo.ip = serverInfo.ip
                        p2pinfo.port = serverInfo.port
                    } else if (serverInfo.type == "pss") {
                        ip = serverInfo.ip
                        port = serverInfo.port
                    }
                }

                // 初始化P2P服务
                if (Providers.getAppProvider().getNetMode() == 0) {
                    var userToken = userTmpName
                    // For example, "token/u1" becomes the fixed prefix string followed by "u1". A
                    // name without "token/" is used unchanged.
                    if (userToken.contains("token/")) {
                        userToken = "ExampleVendor\\Base\\phone\\lcbaseapp\\" +
                                userTmpName.replace("token/", "")
                    }
                    Providers.getAppProvider()
                        .loginP2pServer(
                            p2pinfo.ip,
                            p2pinfo.port, ip, port, userToken, userTmpPassword
                        )
                } else {
                    // In any other net mode the temporary account is ignored: the user name is
                    // empty and a fixed password is sent.
                    Providers.getAppProvider()
                        .loginP2pServer(
                            p2pinfo.ip,
                            p2pinfo.port, ip, port,
                            "", "YOUR_P2P_PASSWORD"
                        )
                }
            }
        }

        /**
         * Stores the session id, temporary account, user info, config and client info, and sets
         * the login status only after all of these.
         */
        fun saveUserSession(info: UniUserInfo) {
            val userTmpName = "token/" + info.username
            val userTmpPassword = info.token
            UserModuleProvider.getInstance().setSessionId(info.sessionId)
            UserModuleProvider.getInstance().setSessionId(info.sessionId)
            UserModuleProvider.getInstance().setTmpAccount(userTmpName, userTmpPassword)
            UserModuleProvider.getInstance().updateUserInfo(info)
            UserModuleProvider.getInstance().setTmpAccount(userTmpName, userTmpPassword)
            UserModuleProvider.getInstance().setConfig(info.config)
            UserModuleProvider.getInstance().setClientInfo(Providers.getDMSSMainProvider().getClientInfo())
            UserModuleProvider.getInstance().setLoginStatus(true)
        }

        fun bindAndConnect(info: UniUserInfo) {
            // 缓存用户名和密码，连接服务器
            val userTmpName = "token/" + info.username
            val userTmpPassword = info.token
            // The temporary account is stored synchronously before the background connect is
            // queued.
            Providers.getAppProvider().setTempAccount(userTmpName, userTmpPassword)
            ThreadPool.submit {
                connectServers(userTmpName, userTmpPassword)
            }
        }

        /**
         * Copies eleven profile fields onto the stored user object, saves it and returns that
         * stored object rather than the argument. Fields that are not copied, such as sessionId
         * and token, keep their stored values.
         */
        fun updateUserInfo(userInfo: UniUserInfo): UniUserInfo {
            val info = Providers.getUserProvider().getUserInfo()
            info.openUserId = userInfo.openUserId
            info.username = userInfo.username
            info.userId = userInfo.userId
            info.openUserToken = userInfo.openUserToken
            info.country = userInfo.country
            info.entryUrlV2=userInfo.entryUrlV2
            info.avatarUrl = userInfo.avatarUrl
            info.avatarMD5 = userInfo.avatarMD5
            info.entryUrl = userInfo.entryUrl
            info.nickName = userInfo.nickName
            info.countryName = userInfo.countryName
            Providers.getUserProvider().updateUserInfo(info)
            return info
        }
    }
}
