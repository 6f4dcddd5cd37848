/*
 * One callback telling the screen whether the mode was saved.
 */
package com.mm.android.devicemodule.devicemanager_base.contract.arc;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ArcOperateModeView extends IBaseView {
    void onSaveResult(boolean isOk);
}
