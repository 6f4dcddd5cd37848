/*
 * Presenter contract for presets: validity and saving queries, selecting a preset by int, naming a
 * preset by index, and a save.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceConfigPresenter extends IBasePresenter {
    boolean isValid();

    void setPresetName(int index, String name);

    void saveSettings();

    boolean isSaving();

    void selectPreset(int preset);
}
