/*
 * Extends IBasePresenter with a setter and getter for an enabled flag, an int mode setter, and
 * commit, refresh and reset calls.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface TogglePresenter extends IBasePresenter {
    void commitChanges();

    boolean isEnabled();

    void refreshToggle();

    void resetState();

    void setEnabled(boolean enabled);

    void setMode(int mode);
}
