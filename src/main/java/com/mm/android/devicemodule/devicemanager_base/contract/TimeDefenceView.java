/*
 * View contract that shows an ArrayList of ArcTimeDefenceBean entries and sets an enabled flag for
 * defence.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.ArrayList;

public interface TimeDefenceView extends IBaseView {
    void setDefenceEnabled(boolean enabled);

    void showTimeDefences(ArrayList<ArcTimeDefenceBean> defences);
}
