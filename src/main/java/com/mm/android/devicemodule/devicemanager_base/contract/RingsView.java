/*
 * Extends IBaseView with a refresh call, a tip callback and two list callbacks: RingsInfo entries
 * as a List and ring files as an ArrayList of String.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface RingsView extends IBaseView {
    void refreshRings();

    void showRingFiles(ArrayList<String> files);

    void showRingTip(String tip);

    void showRings(List<RingsInfo> list);
}
