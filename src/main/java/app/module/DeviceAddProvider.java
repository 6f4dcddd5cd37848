/*
 * Routed device-add contract: it opens the add flow for a result with a Bundle, shows it by type,
 * and returns a class.
 */
package app.module;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface DeviceAddProvider extends IBaseProvider {

    void openDeviceAdd(Activity activity, int requestCode, Bundle deviceInfo);

    void showDeviceAdd(Context context, int showType);

    Class getClassEa();
}
