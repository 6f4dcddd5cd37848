/*
 * Extends IBaseView with one void callback that pushes a boolean state to the view.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface BoolView extends IBaseView {
    void setBoolState(boolean state);
}
