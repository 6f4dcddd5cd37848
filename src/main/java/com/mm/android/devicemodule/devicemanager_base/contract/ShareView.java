/*
 * View contract with an empty state and a success notice for sharing.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ShareView extends IBaseView {
    void showShareEmpty();

    void showShareSuccess();
}
