/*
 * Presenter contract whose single call saves parameters: an int count and five String values.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceParamPresenter extends IBasePresenter {
    void saveParams(int count, String minutes, String minAmount, String layout, String format, String quality);
}
