/*
 * View contract for a room screen with progress, empty, error and detail states, plus enabled and
 * visible flags and a dialog dismiss.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface AreaRoomView2 extends IBaseView {
    void showProgress();

    void showRoomEmpty();

    /**
     * The enabled and visible flags are boxed Boolean, so a caller may pass null.
     */
    void setRoomEnabled(Boolean enabled);

    void dismissRoomDialog();

    void showRoomError();

    void showRoomDetail(AreaRoomBean item);

    void setRoomVisible(Boolean visible);
}
