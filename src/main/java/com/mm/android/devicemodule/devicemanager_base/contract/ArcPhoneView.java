/*
 * Extends IBaseView with three void callbacks: hide the phone list, show an empty state, or show a
 * List of ArcPhoneBean.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcPhoneBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ArcPhoneView extends IBaseView {
    void hidePhoneList();

    void showPhoneEmpty();

    void showPhones(List<ArcPhoneBean> list);
}
