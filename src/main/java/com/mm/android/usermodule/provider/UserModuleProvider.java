/*
 * Backs the account interfaces with one preferences file. The signed-in user is stored there as
 * Gson JSON and is read back and rewritten on every access, with no in-memory cache. Login flag,
 * session id, temporary token and account list are separate keys. Cloud work (binding,
 * cancellation) runs on ThreadPool and answers through the given Handler.
 */
package com.mm.android.usermodule.provider;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.mm.android.base.views.WebViewActivity;
import com.mm.android.direct.gdmssphone.MyApplication;

import com.google.gson.Gson;
import com.mm.android.mobilecommon.base.ThreadPool;
import com.mm.android.mobilecommon.entity.UploadInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.exception.BusinessException;

import app.account.AccountPolicy;
import app.account.AccountService;
import app.manager.Providers;
import app.deposit.country.AppUtils;
import app.deposit.country.WebAddressConfig;

/**
 * The user module's provider: the account the app works for, its signed-in session and its policy
 * pages. The account is kept in SharedPreferences, so every instance (the router's and
 * getInstance()'s) sees the same one; with no one signed in the user name is empty, which selects
 * the local device store. Handler replies carry what == 1 on success, what == 2 with the error code
 * in arg1 on failure.
 */
public class UserModuleProvider implements AccountPolicy, AccountService {
    private static final String PREFS = "user_module";
    private static UserModuleProvider instance;
    private Context context;

    /**
     * Lazily created under the class lock, so concurrent first calls still share one instance.
     */
    public static synchronized UserModuleProvider getInstance() {
        if (instance == null) {
            instance = new UserModuleProvider();
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        // The application context is kept rather than the caller's, so no Activity is held.
        this.context = context.getApplicationContext();
    }

    @Override
    public void uninit() {
    }

    private SharedPreferences prefs() {
        // The running Application first: a provider can outlive the Application it was made with
        // (a new one is made for each Robolectric test).
        Context app = MyApplication.getInstance() != null ? MyApplication.getAppContext() : context;
        return app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void goUserPolicy(Context context) {
        openPolicyPage(context, "user_policy");
    }

    @Override
    public void goCCPAPrivacyNotice(Context context) {
        openPolicyPage(context, "ccpa_notice");
    }

    @Override
    public void goPrivacyPolicy(Context context) {
        openPolicyPage(context, "privacy_policy");
    }

    private void openPolicyPage(Context from, String page) {
        Intent intent = new Intent(from, WebViewActivity.class);
        // The address is built from the configured view-web host, the page name plus ".html", and
        // the current country as a query parameter.
        intent.putExtra("URL", "https://" + WebAddressConfig.getInstance().getViewWeb_Addr() + "/" + page + ".html?country=" + getCountry(from));
        // Starting an Activity from a context that isn't an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(from instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    @Override
    public void setEncryptPermisson(boolean encrypt, Handler handler) {
        // Stored first, then the handler gets what 1 with the value, so a later
        // getEncryptPermisson sees it.
        prefs().edit().putBoolean("encrypt_permission", encrypt).apply();
        handler.obtainMessage(1, encrypt).sendToTarget();
    }

    @Override
    public void getEncryptPermisson(Handler handler) {
        // Defaults to false when it was never set.
        handler.obtainMessage(1, prefs().getBoolean("encrypt_permission", false)).sendToTarget();
    }

    @Override
    public String getAccountEmail() {
        UniUserInfo info = getUserInfo();
        return info.getEmail() == null ? "" : info.getEmail();
    }

    /** The signed-in account's name, whatever form is asked for; empty when no one is signed in. */
    @Override
    public String getUsername(int id) {
        UniUserInfo info = getUserInfo();
        return info.getUsername() == null ? "" : info.getUsername();
    }

    @Override
    public String getCountry(Context context) {
        return AppUtils.getCountryCode(context);
    }

    // ---- the signed-in session (AccountService) ----

    private static final Gson GSON = new Gson();

    /** The signed-in user's info; an empty one (no names, user id 0) when no one is signed in. */
    @Override
    public UniUserInfo getUserInfo() {
        String json = prefs().getString("user_info", null);
        // A missing key gives a fresh object, and so does JSON that Gson parses to null.
        UniUserInfo info = json == null ? null : GSON.fromJson(json, UniUserInfo.class);
        return info == null ? new UniUserInfo() : info;
    }

    @Override
    public void updateUserInfo(UniUserInfo userInfo) {
        prefs().edit().putString("user_info", GSON.toJson(userInfo)).apply();
    }

    /**
     * A read-modify-write: the stored info is loaded, changed and saved whole. Two concurrent
     * edits can leave only one of them.
     */
    private void editUserInfo(java.util.function.Consumer<UniUserInfo> change) {
        UniUserInfo info = getUserInfo();
        change.accept(info);
        updateUserInfo(info);
    }

    /** Forgets the signed-in user's info (the session stays until setLoginStatus(false)). */
    public void clearUserInfo() {
        // Also drops the temporary account, token and cloud config, so getAccessToken and
        // getCloudToken return empty after this.
        prefs().edit().remove("user_info").remove("tmp_account").remove("tmp_token").remove("config").apply();
    }

    public void setLoginStatus(boolean login) {
        // getLastLoginTime is read before the edit, so signing out keeps the previous sign-in
        // time. Only signing in stamps the current time.
        prefs().edit().putBoolean("login", login).putLong("last_login", login ? System.currentTimeMillis() : getLastLoginTime()).apply();
        if (!login) {
            prefs().edit().remove("session_id").apply();
        }
    }

    @Override
    public boolean isLogin() {
        return prefs().getBoolean("login", false);
    }

    public void setSessionId(String sessionId) {
        prefs().edit().putString("session_id", sessionId).apply();
    }

    @Override
    public String getSessionId() {
        return prefs().getString("session_id", "");
    }

    /** The temporary account ("token/" + user name) a third-party sign-in works under, and its token. */
    public void setTmpAccount(String userName, String token) {
        prefs().edit().putString("tmp_account", userName).putString("tmp_token", token).apply();
    }

    /** The cloud's configuration string for the signed-in account. */
    public void setConfig(String config) {
        prefs().edit().putString("config", config).apply();
    }

    /** The client description (app, version, phone) the session was opened with. */
    public void setClientInfo(String clientInfo) {
        prefs().edit().putString("client_info", clientInfo).apply();
    }

    /** The session token sent with each cloud request: the temporary token of the signed-in account. */
    @Override
    public String getAccessToken() {
        // Empty whenever the login flag is off, even if a token is still stored.
        return isLogin() ? prefs().getString("tmp_token", "") : "";
    }

    @Override
    public String getAesKey() {
        return getAccessToken();
    }

    @Override
    public String getDomain() {
        return com.mm.android.mobilecommon.login.LoginModule.instance().getLoginAddr();
    }

    @Override
    public String getMobileHost() {
        return com.mm.android.mobilecommon.nosaas.oem.OEMMoudle.instance().getOpenApiAddr();
    }

    @Override
    public String getRefreshToken() {
        return getAccessToken();
    }

    @Override
    public boolean isVisitorMode() {
        return !isLogin();
    }

    @Override
    public void setLoginType(int type) {
        prefs().edit().putInt("login_type", type).apply();
    }

    @Override
    public int getUserType() {
        return getUserInfo().getUserType();
    }

    @Override
    public long getLastLoginTime() {
        return prefs().getLong("last_login", 0);
    }

    @Override
    public String getAccountId() {
        long id = getUserInfo().getUserId();
        // A user id of 0, which is the empty info's value, reads as no account.
        return id == 0 ? "" : String.valueOf(id);
    }

    @Override
    public String getPhoneNumber() {
        UniUserInfo info = getUserInfo();
        return info.getPhone() == null ? "" : info.getPhone();
    }

    @Override
    public String getNickName() {
        UniUserInfo info = getUserInfo();
        return info.getNickName() == null ? "" : info.getNickName();
    }

    @Override
    public void setNickName(String nickName) {
        editUserInfo(info -> info.setNickName(nickName));
    }

    @Override
    public String getAvatarUrl() {
        return getUserInfo().getHeadIconUrl();
    }

    @Override
    public void setHeadIconPath(String path) {
        prefs().edit().putString("head_icon_path", path).apply();
    }

    /**
     * Unlike getAccessToken, this returns the stored token whether or not the login flag is set.
     */
    @Override
    public String getCloudToken() {
        return prefs().getString("tmp_token", "");
    }

    @Override
    public String getLastPushTime() {
        return prefs().getString("last_push_time", "");
    }

    @Override
    public String getThirdAccountId() {
        UniUserInfo info = getUserInfo();
        return info.getThirdId() == null ? "" : info.getThirdId();
    }

    @Override
    public void setCountryCode(String countryName, String areaCode) {
        editUserInfo(info -> {
            info.setCountry(countryName);
            info.setAreaCode(areaCode);
        });
    }

    /** The names accounts signed in on this phone; the last one signed in comes first. */
    @Override
    public String[] getAccountList() {
        String list = prefs().getString("account_list", "");
        // An empty list is "" and returns no entries instead of one empty name.
        return list.isEmpty() ? new String[0] : list.split("\n");
    }

    @Override
    public void saveAccountPassword(String accountId, String password) {
        // The saved account goes first and any older copy of it is dropped. Example: a list "b\na"
        // with "a" saved becomes "a\nb".
        StringBuilder list = new StringBuilder(accountId);
        for (String name : getAccountList()) {
            if (!name.equals(accountId)) {
                list.append('\n').append(name);
            }
        }
        // Third-party and code sign-ins keep no password on the phone: only the account's name is kept.
        prefs().edit().putString("account_list", list.toString()).apply();
    }

    @Override
    public void setAccountAlias(String oldEmail, String newEmail) {
        // A null old email replaces the email unconditionally; otherwise only a matching email is
        // replaced.
        editUserInfo(info -> {
            if (oldEmail == null || oldEmail.equals(info.getEmail())) {
                info.setEmail(newEmail);
            }
        });
    }

    @Override
    public void clearAccountCache() {
        // Leaves the signed-in user and session alone; only the avatar path and the saved account
        // names go.
        prefs().edit().remove("head_icon_path").remove("account_list").apply();
    }

    @Override
    public void clearLoginState() {
        // The user info is cleared first, then the login flag, and the session id goes with the
        // flag.
        clearUserInfo();
        setLoginStatus(false);
    }

    @Override
    public void loadUserInfo(Handler handler) {
        if (isLogin()) {
            handler.obtainMessage(1, getUserInfo()).sendToTarget();
        } else {
            // Not signed in is reported as failure, with 3004 in arg1.
            handler.obtainMessage(2, 3004, 0).sendToTarget();
        }
    }

    @Override
    public void logout(Handler handler) {
        // Local only: clears the stored session and always reports success.
        clearLoginState();
        handler.obtainMessage(1, true).sendToTarget();
    }

    /** Binds the third-party identity (the sign-in service's token) to the signed-in account on the cloud. */
    @Override
    public void bindThirdAccount(UniAccountUniversalInfo.ThirdAccountType type, String accessToken, Handler handler) {
        // The country is read on the calling thread, preferring the init context, before the
        // background call.
        String country = getCountry(context != null ? context : MyApplication.getAppContext());
        ThreadPool.submit(() -> {
            try {
                // The cloud call uses a 30000 timeout. The new third-party id goes to the handler
                // with what 1, and the cloud's error code goes in arg1 with what 2.
                String thirdId = Providers.getSaasProvider().bindThirdAccount(accessToken, type.type, country, null, 30000);
                handler.obtainMessage(1, thirdId).sendToTarget();
            } catch (BusinessException e) {
                handler.obtainMessage(2, e.errorCode, 0).sendToTarget();
            }
        });
    }

    // The cloud calls below have no counterpart in this build's cloud stand-in and no caller.

    @Override
    public void reportLocation(String countryCode, String phone, double latitude, double longitude, boolean isVisitor, Handler handler) {
        throw new UnsupportedOperationException("reportLocation");
    }

    @Override
    public void uploadFile(UploadInfo.UploadType type, byte[] uploadBitmapData, Handler handler) {
        throw new UnsupportedOperationException("uploadFile");
    }

    @Override
    public void unbindAccount(UniAccountUniversalInfo accountInfo, Handler handler) {
        throw new UnsupportedOperationException("unbindAccount");
    }

    @Override
    public void queryAccountStatus(String exitsHandler, Handler handler) {
        throw new UnsupportedOperationException("queryAccountStatus");
    }

    @Override
    public void bindAccount(UniAccountUniversalInfo accountInfo, Handler handler) {
        throw new UnsupportedOperationException("bindAccount");
    }

    @Override
    public void updateAccount(UniAccountUniversalInfo accountInfo, Handler handler) {
        throw new UnsupportedOperationException("updateAccount");
    }

    @Override
    public void updateLocation(double latitude, double longitude, Handler handler) {
        throw new UnsupportedOperationException("updateLocation");
    }

    @Override
    public void loginAccount(UniAccountUniversalInfo accountInfo, Handler handler) {
        throw new UnsupportedOperationException("loginAccount");
    }

    @Override
    public void checkAccountExist(String accountZone) {
        throw new UnsupportedOperationException("checkAccountExist");
    }

    @Override
    public void recoverAccount(UniAccountUniversalInfo accountInfo, Handler handler) {
        throw new UnsupportedOperationException("recoverAccount");
    }

    @Override
    public void modifyAccount(UniAccountUniversalInfo accountInfo, Handler handler) {
        throw new UnsupportedOperationException("modifyAccount");
    }

    @Override
    public void changeAccountPassword(UniAccountUniversalInfo accountInfo, String newPassword, Handler handler) {
        throw new UnsupportedOperationException("changeAccountPassword");
    }

    @Override
    public void syncAccount(UniAccountUniversalInfo accountInfo, Handler handler) {
        throw new UnsupportedOperationException("syncAccount");
    }

    @Override
    public void sendSmsCode(String account, Handler handler) {
        throw new UnsupportedOperationException("sendSmsCode");
    }

    @Override
    public void resetPassword(String account, String newPassword, String regionCode, Handler handler) {
        throw new UnsupportedOperationException("resetPassword");
    }

    @Override
    public void checkVerifyCode(String accountType, String verifyCode, Handler handler) {
        throw new UnsupportedOperationException("checkVerifyCode");
    }

    @Override
    public void requestVerifyCode(int mobile, int getPhoneCode, Handler handler) {
        throw new UnsupportedOperationException("requestVerifyCode");
    }

    @Override
    public void mergeAccount(UniAccountUniversalInfo accountInfo, UniAccountUniversalInfo newAccount, Handler handler) {
        throw new UnsupportedOperationException("mergeAccount");
    }

    @Override
    public void checkCancellation(final com.mm.android.mobilecommon.base.handler.LCBusinessHandler handler) {
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // These LCBusinessHandler replies differ from the rest of the class: success
                    // is what 1 with the cancellation info in obj, and failure is what 0 with the
                    // BusinessException itself in obj.
                    handler.obtainMessage(1, 0, 0, Providers.getSaasProvider().getCancellationInfo(30000)).sendToTarget();
                } catch (BusinessException e) {
                    handler.obtainMessage(0, e).sendToTarget();
                }
            }
        });
    }

    @Override
    public void cancelAccount(final UniAccountUniversalInfo info, final com.mm.android.mobilecommon.base.handler.LCBusinessHandler handler) {
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // The cancellation result goes in obj with what 1. AccountCancellationActivity
                    // acts only on what 1 and reads obj as the exception otherwise.
                    handler.obtainMessage(1, Providers.getSaasProvider().cancelAccount(info, 30000)).sendToTarget();
                } catch (BusinessException e) {
                    handler.obtainMessage(0, e).sendToTarget();
                }
            }
        });
    }
}
