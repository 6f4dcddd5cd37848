/*
 * View contract with an empty state and a call that shows a String message.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceCodeView extends IBaseView {
    void showCodeEmpty();

    void showCodeMessage(String message);
}
