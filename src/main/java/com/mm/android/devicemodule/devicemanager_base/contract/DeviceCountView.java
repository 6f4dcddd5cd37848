/*
 * View contract that shows an int count or hides it.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceCountView extends IBaseView {
    void hideCount();

    void showCount(int count);
}
