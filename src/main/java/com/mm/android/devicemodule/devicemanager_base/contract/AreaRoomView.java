/*
 * Extends IBaseView with void callbacks that clear, fill or empty a list of AreaRoomBean.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import android.os.Bundle;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface AreaRoomView extends IBaseView {
    void clearAreaList();

    /**
     * Receives a Bundle, unlike the Intent taken by IntentView and DepositView.
     */
    void handleIntent(Bundle bundle);

    void showAreaList(List<AreaRoomBean> list);

    void showRoomEmpty();
}
