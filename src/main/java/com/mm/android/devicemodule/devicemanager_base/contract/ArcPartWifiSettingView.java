package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/** The Wi-Fi settings screen of an alarm hub part. */
public interface ArcPartWifiSettingView extends IBaseView {
    /** The hub took the part's Wi-Fi settings. */
    void showWifiSettingSaved();
}
