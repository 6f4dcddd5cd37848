package com.mm.android.usermodule.provider;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.mm.android.base.views.WebViewActivity;
import com.mm.android.direct.gdmssphone.MyApplication;

import com.mm.android.mobilecommon.entity.UploadInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;

import app.account.AccountPolicy;
import app.account.AccountService;
import app.deposit.country.AppUtils;
import app.deposit.country.WebAddressConfig;

/**
 * The user module's provider: the account the app works for and its policy pages. The account is
 * kept in SharedPreferences, so every instance (the router's and getInstance()'s) sees the same one;
 * with no one signed in the user name is empty, which selects the local device store.
 */
public class UserModuleProvider implements AccountPolicy, AccountService {
    private static final String PREFS = "user_module";
    private static UserModuleProvider instance;
    private Context context;

    public static synchronized UserModuleProvider getInstance() {
        if (instance == null) {
            instance = new UserModuleProvider();
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void uninit() {
    }

    private SharedPreferences prefs() {
        Context app = context != null ? context : MyApplication.getAppContext();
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
        intent.putExtra("URL", "https://" + WebAddressConfig.getInstance().getViewWeb_Addr() + "/" + page + ".html?country=" + getCountry(from));
        if (!(from instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }

    @Override
    public void setEncryptPermisson(boolean encrypt, Handler handler) {
        prefs().edit().putBoolean("encrypt_permission", encrypt).apply();
        handler.obtainMessage(1, encrypt).sendToTarget();
    }

    @Override
    public void getEncryptPermisson(Handler handler) {
        handler.obtainMessage(1, prefs().getBoolean("encrypt_permission", false)).sendToTarget();
    }

    @Override
    public String getAccountEmail() {
        return prefs().getString("email", "");
    }

    /** The signed-in account's name, whatever form is asked for; empty when no one is signed in. */
    @Override
    public String getUsername(int id) {
        return prefs().getString("username", "");
    }

    @Override
    public String getCountry(Context context) {
        return AppUtils.getCountryCode(context);
    }

    // AccountService: the signed-in session as kept in the prefs; with no one signed in the token is
    // empty. Sign-in itself (the members below that throw) comes with the login screens.

    @Override
    public String getAccessToken() {
        return prefs().getString("token", "");
    }

    @Override
    public boolean isLogin() {
        return !getAccessToken().isEmpty();
    }

    @Override
    public String getAccountId() {
        return prefs().getString("account_id", "");
    }

    @Override
    public String getPhoneNumber() {
        return prefs().getString("phone", "");
    }

    @Override
    public String getThirdAccountId() {
        return prefs().getString("third_account_id", "");
    }

    /** The signed-in user's details; all empty when no one is signed in. */
    @Override
    public UniUserInfo getUserInfo() {
        UniUserInfo info = new UniUserInfo();
        info.setNickName(prefs().getString("nick_name", ""));
        info.setEmail(getAccountEmail());
        info.setHeadIconUrl(prefs().getString("head_icon_url", ""));
        return info;
    }

    @Override
    public void setHeadIconPath(String path) {
        prefs().edit().putString("head_icon_path", path).apply();
    }

    @Override
    public String getCloudToken() {
        return prefs().getString("cloud_token", "");
    }

    @Override
    public String getLastPushTime() {
        return prefs().getString("last_push_time", "");
    }

    private static UnsupportedOperationException notYet() {
        return new UnsupportedOperationException("sign-in is not in the build yet");
    }

    @Override public boolean isVisitorMode() { throw notYet(); }
    @Override public void setLoginType(int type) { throw notYet(); }
    @Override public void loadUserInfo(Handler handler) { throw notYet(); }
    @Override public void reportLocation(String countryCode, String phone, double latitude, double longitude, boolean isVisitor, Handler handler) { throw notYet(); }
    @Override public void bindThirdAccount(UniAccountUniversalInfo.ThirdAccountType type, String accessToken, Handler handler) { throw notYet(); }
    @Override public void uploadFile(UploadInfo.UploadType type, byte[] uploadBitmapData, Handler handler) { throw notYet(); }
    @Override public long getLastLoginTime() { throw notYet(); }
    @Override public String getRefreshToken() { throw notYet(); }
    @Override public void clearAccountCache() { throw notYet(); }
    @Override public void unbindAccount(UniAccountUniversalInfo accountInfo, Handler handler) { throw notYet(); }
    @Override public void queryAccountStatus(String exitsHandler, Handler handler) { throw notYet(); }
    @Override public void bindAccount(UniAccountUniversalInfo accountInfo, Handler handler) { throw notYet(); }
    @Override public void saveAccountPassword(String accountId, String password) { throw notYet(); }
    @Override public void updateAccount(UniAccountUniversalInfo accountInfo, Handler handler) { throw notYet(); }
    @Override public String getSessionId() { throw notYet(); }
    @Override public void updateLocation(double latitude, double longitude, Handler handler) { throw notYet(); }
    @Override public void loginAccount(UniAccountUniversalInfo accountInfo, Handler handler) { throw notYet(); }
    @Override public void checkAccountExist(String accountZone) { throw notYet(); }
    @Override public void recoverAccount(UniAccountUniversalInfo accountInfo, Handler handler) { throw notYet(); }
    @Override public void modifyAccount(UniAccountUniversalInfo accountInfo, Handler handler) { throw notYet(); }
    @Override public void changeAccountPassword(UniAccountUniversalInfo accountInfo, String newPassword, Handler handler) { throw notYet(); }
    @Override public void syncAccount(UniAccountUniversalInfo accountInfo, Handler handler) { throw notYet(); }
    @Override public void clearLoginState() { throw notYet(); }
    @Override public void updateUserInfo(UniUserInfo userInfo) { throw notYet(); }
    @Override public String getNickName() { throw notYet(); }
    @Override public void setCountryCode(String countryName, String areaCode) { throw notYet(); }
    @Override public String getAvatarUrl() { throw notYet(); }
    @Override public void setNickName(String nickName) { throw notYet(); }
    @Override public String[] getAccountList() { throw notYet(); }
    @Override public void sendSmsCode(String account, Handler handler) { throw notYet(); }
    @Override public void resetPassword(String account, String newPassword, String regionCode, Handler handler) { throw notYet(); }
    @Override public void checkVerifyCode(String accountType, String verifyCode, Handler handler) { throw notYet(); }
    @Override public void requestVerifyCode(int mobile, int getPhoneCode, Handler handler) { throw notYet(); }
    @Override public int getUserType() { throw notYet(); }
    @Override public void mergeAccount(UniAccountUniversalInfo accountInfo, UniAccountUniversalInfo newAccount, Handler handler) { throw notYet(); }
    @Override public void logout(Handler handler) { throw notYet(); }
    @Override public void setAccountAlias(String oldEmail, String newEmail) { throw notYet(); }
}
