/*
 * Provider contract with a single void call that takes a Context, a user string and a camera name.
 */
package app.config;

import android.content.Context;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface ConfigNavigator extends IBaseProvider {

    void openSettingPage(Context mContext, String user, String cameraName);
}
