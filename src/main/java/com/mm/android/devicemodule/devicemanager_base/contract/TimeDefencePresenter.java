/*
 * Presenter contract for timed defence entries: load them, read them as an ArrayList along with a
 * name, and save one ArcTimeDefenceBean at a time.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcTimeDefenceBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface TimeDefencePresenter extends IBasePresenter {
    String getDefenceName();

    ArrayList<ArcTimeDefenceBean> getTimeDefences();

    void loadTimeDefences();

    void saveTimeDefence(ArcTimeDefenceBean arcTimeDefenceBean);
}
