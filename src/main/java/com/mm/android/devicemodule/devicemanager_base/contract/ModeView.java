/*
 * Extends IBaseView with void callbacks for mode counts, names, lists, settings and progress, plus
 * argument-free empty and dismiss calls.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface ModeView extends IBaseView {
    void dismissMode();

    void showModeCount(int current, int max);

    void showModeEmpty();

    /**
     * Takes a List of Integer between two Strings, with the title first.
     */
    void showModeList(String title, List<Integer> list, String extra);

    void showModeName(String name, int position);

    void showModeProgress(int progress, ArcDeviceAreaModeReq request);

    void showModeSetting(String name, ArcSetModeBean settings);

    void updateMode(String name, ArcSetModeBean settings);
}
