/*
 * Extends IBaseView with a getter and a setter for a name String, plus a loading callback.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface NameView extends IBaseView {
    String getNameText();

    void setNameText(String name);

    void showNameLoading();
}
