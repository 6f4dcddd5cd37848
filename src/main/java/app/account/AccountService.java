package app.account;

import android.os.Handler;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.UploadInfo;
import com.mm.android.mobilecommon.entity.user.UniAccountUniversalInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;

public interface AccountService extends IBaseProvider {

    /**
     * These boolean checks return at once. The Handler methods below return void and reply later.
     */
    boolean isVisitorMode();

    void setLoginType(int type);

    boolean isLogin();

    void loadUserInfo(Handler handler);

    /**
     * isVisitor is passed explicitly here rather than read from isVisitorMode.
     */
    void reportLocation(String countryCode, String phone, double latitude, double longitude, boolean isVisitor, Handler handler);

    void bindThirdAccount(UniAccountUniversalInfo.ThirdAccountType type, String accessToken, Handler handler);

    String getPhoneNumber();

    /**
     * The upload takes raw bytes, so the caller must encode the bitmap before calling.
     */
    void uploadFile(UploadInfo.UploadType type, byte[] uploadBitmapData, Handler handler);

    long getLastLoginTime();

    String getRefreshToken();

    void clearAccountCache();

    void unbindAccount(UniAccountUniversalInfo accountInfo, Handler handler);

    void queryAccountStatus(String exitsHandler, Handler handler);

    /**
     * Token and session getters are synchronous and return the current value without a handler.
     */
    String getAccessToken();

    /** The key the account's device passwords are encrypted with. */
    String getAesKey();

    /** The cloud domain and mobile host the account's session talks to. */
    String getDomain();

    String getMobileHost();

    void bindAccount(UniAccountUniversalInfo accountInfo, Handler handler);

    void saveAccountPassword(String accountId, String password);

    void updateAccount(UniAccountUniversalInfo accountInfo, Handler handler);

    String getSessionId();

    void setSessionId(String sessionId);

    /** Keeps the signed-in account's name and session token. */
    void setTmpAccount(String userName, String token);

    void updateLocation(double latitude, double longitude, Handler handler);

    void loginAccount(UniAccountUniversalInfo accountInfo, Handler handler);

    void checkAccountExist(String accountZone);

    void recoverAccount(UniAccountUniversalInfo accountInfo, Handler handler);

    String getAccountId();

    void modifyAccount(UniAccountUniversalInfo accountInfo, Handler handler);

    void changeAccountPassword(UniAccountUniversalInfo accountInfo, String newPassword, Handler handler);

    void syncAccount(UniAccountUniversalInfo accountInfo, Handler handler);

    void clearLoginState();

    void updateUserInfo(UniUserInfo userInfo);

    String getNickName();

    /**
     * The same signature is declared in AccountPolicy, so one method satisfies both interfaces in
     * a class that implements them.
     */
    String getAccountEmail();

    void setCountryCode(String countryName, String areaCode);

    String getAvatarUrl();

    void setNickName(String nickName);

    String[] getAccountList();

    void sendSmsCode(String account, Handler handler);

    void resetPassword(String account, String newPassword, String regionCode, Handler handler);

    UniUserInfo getUserInfo();

    void checkVerifyCode(String accountType, String verifyCode, Handler handler);

    /**
     * Both parameters are ints and appear in that order.
     */
    void requestVerifyCode(int mobile, int getPhoneCode, Handler handler);

    int getUserType();

    /**
     * The first argument is the existing account and the second is the one being merged in. They
     * share a type, so a swap still compiles.
     */
    void mergeAccount(UniAccountUniversalInfo accountInfo, UniAccountUniversalInfo newAccount, Handler handler);

    void logout(Handler handler);

    /**
     * The old value comes first and the new value second. Both are Strings, so reversed arguments
     * compile unnoticed.
     */
    void setAccountAlias(String oldEmail, String newEmail);

    /**
     * Path of the locally cached head icon; "" clears it.
     */
    void setHeadIconPath(String path);

    String getThirdAccountId();

    /** Token of the cloud (push) session; empty when not signed in. */
    String getCloudToken();

    /** Time of the last push registration; keys the stored push period. */
    String getLastPushTime();

    /** Asks the cloud what still ties the account down; the handler gets what=1, arg1=0 and the AccountCancellationInfo, or what=0 and the BusinessException. */
    void checkCancellation(com.mm.android.mobilecommon.base.handler.LCBusinessHandler handler);

    /** Sends the cancel request (the cloud sends a code to the account); the handler gets what=1, or what=0 and the BusinessException. */
    void cancelAccount(UniAccountUniversalInfo info, com.mm.android.mobilecommon.base.handler.LCBusinessHandler handler);
}
