package com.mm.android.usermodule.provider;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;

import com.mm.android.base.views.WebViewActivity;
import com.mm.android.direct.gdmssphone.MyApplication;

import app.account.AccountPolicy;
import app.deposit.country.AppUtils;
import app.deposit.country.WebAddressConfig;

/**
 * The user module's provider: the account the app works for and its policy pages. The account is
 * kept in SharedPreferences, so every instance (the router's and getInstance()'s) sees the same one;
 * with no one signed in the user name is empty, which selects the local device store.
 */
public class UserModuleProvider implements AccountPolicy {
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
}
