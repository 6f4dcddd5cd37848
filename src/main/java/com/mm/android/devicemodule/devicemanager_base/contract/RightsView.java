/*
 * View contract for rights: a count, an OUT_QueryRights result, an error message, hidden and empty
 * states, and an int mode.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mm.params.OUT_QueryRights;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface RightsView extends IBaseView {
    void showRightsCount(int rightCount);

    void showRights(OUT_QueryRights rights);

    void showRightsError(String message);

    void hideRights();

    void setRightsMode(int mode);

    void showRightsEmpty();
}
