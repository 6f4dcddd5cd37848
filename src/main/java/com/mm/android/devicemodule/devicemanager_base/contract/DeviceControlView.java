/*
 * View contract with two no-argument calls that hide or show a panel.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceControlView extends IBaseView {
    void hidePanel();

    void showPanel();
}
