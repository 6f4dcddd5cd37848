/*
 * View contract with one call that shows a network error message.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface NetworkView extends IBaseView {
    void showNetworkError(String message);
}
