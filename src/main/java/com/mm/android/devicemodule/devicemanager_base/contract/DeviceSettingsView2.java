/*
 * View contract for settings: loading shown or hidden, alarm and record enabled flags, a channel
 * count and an error state.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceSettingsView2 extends IBaseView {
    void hideLoading();

    void setAlarmEnabled(boolean enabled);

    void setRecordEnabled(boolean enabled);

    void showChannelCount(int count);

    void showError();

    void showLoading();
}
