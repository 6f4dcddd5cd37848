/*
 * Provider contract with three navigation calls that take only a Context, a get/set pair for an
 * encryption permission whose result comes back through a Handler, and three String getters.
 */
package app.account;

import android.content.Context;
import android.os.Handler;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface AccountPolicy extends IBaseProvider {

    void goUserPolicy(Context context);

    void goCCPAPrivacyNotice(Context context);

    void goPrivacyPolicy(Context context);

    void setEncryptPermisson(boolean encrypt, Handler handler);

    void getEncryptPermisson(Handler handler);

    String getAccountEmail();

    String getUsername(int id);

    String getCountry(Context context);
}
