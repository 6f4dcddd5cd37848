/*
 * Extends IBaseView with getters that read String, int and boolean capability values and a key
 * back from the view. It also declares a refresh call, a visibility setter, and callbacks that
 * take DeviceCaps or a List of ArcSIAProtocolBean.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.telrilor.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DeviceCapsView extends IBaseView {
    String getCapsText();

    String getCapsLabelText();

    int getCapsCount();

    int getCapsFlag();

    int getCapsType();

    String getKey();

    int getCapsLabel();

    String getCapsLevel();

    String getCapsName();

    String getCapsValue();

    boolean isCapsAvailable();

    boolean isCapsEnabled();

    boolean isCapsReady();

    boolean isCapsChecked();

    boolean isCapsLocked();

    boolean isCapsSupported();

    boolean isCapsVisible();

    void refreshCaps();

    void setCapsVisible(boolean visible);

    void showCaps(DeviceCaps deviceCaps);

    void showProtocols(List<ArcSIAProtocolBean> list);
}
