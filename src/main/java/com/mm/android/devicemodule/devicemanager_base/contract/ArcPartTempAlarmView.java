package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/** The temperature alarm screen of a part. */
public interface ArcPartTempAlarmView extends IBaseView {
    /** The hub took the temperature alarm settings. */
    void showTempAlarmSaved();
}
