/*
 * View contract for light settings: brightness, colour temperature, mode, name, enabled state and
 * time sections, plus loading and error states.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.ColorTempInfo;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.TreeMap;

public interface LightSettingsView extends IBaseView {
    void hideLightLoading();

    void showBrightness(int brightness);

    void showColorTemp(ColorTempInfo colorTemp);

    void showLightEnabled(boolean enabled, int status);

    void showLightError();

    void showLightLoading();

    void showLightName(String name);

    void showLightSwitch();

    void showMode(int mode);

    void showTimeSection(LightTimeSectionInfo section, String time);

    /**
     * Sections arrive in a TreeMap keyed by int, so iteration runs in ascending key order, and an
     * int index is passed with them.
     */
    void showTimeSections(int index, TreeMap<Integer, String> sections);

    void showTimeSwitch(boolean enabled, String time);
}
