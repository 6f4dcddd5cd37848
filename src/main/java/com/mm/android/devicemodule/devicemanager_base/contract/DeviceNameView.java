/*
 * View contract whose only call shows a name error message.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceNameView extends IBaseView {
    void showNameError(String message);
}
