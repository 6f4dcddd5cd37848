/*
 * View contract for a control: enabled and visible flags, a name, and separate empty, error and
 * saved states that a presenter can report.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceControlView2 extends IBaseView {
    void setControlEnabled(boolean enabled);

    void setControlVisible(boolean visible);

    void showControlEmpty();

    void showControlError();

    void showControlName(String name);

    void showControlSaved();
}
