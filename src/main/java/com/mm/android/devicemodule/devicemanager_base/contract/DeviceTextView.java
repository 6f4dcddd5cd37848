/*
 * View contract with one call that shows text and one that clears it.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceTextView extends IBaseView {
    void clearText();

    void showText(String text);
}
