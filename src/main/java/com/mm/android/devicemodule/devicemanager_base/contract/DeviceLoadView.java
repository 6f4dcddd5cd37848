/*
 * View contract with one call that shows a loading indicator and one that hides it.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceLoadView extends IBaseView {
    void hideLoadingIndicator();

    void showLoadingIndicator();
}
