package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.telrilor.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 * View the presenter reads form values from: strings, ints and boolean switches, plus callbacks to
 * show DeviceCaps and ArcSIAProtocolBean lists.
 */
public interface DeviceCapsView extends IBaseView {
    String getAccount();

    String getAddress();

    int getCapsCount();

    int getCapsFlag();

    int getInterval();

    String getKey();

    int getLevel();

    String getProtocol();

    String getText();

    String getValue();

    boolean isBackupEnabled();

    boolean isEncryptEnabled();

    boolean isEventEnabled();

    boolean isHeartbeatEnabled();

    boolean isLocationEnabled();

    boolean isReportEnabled();

    boolean isTimestampEnabled();

    void refreshCaps();

    void setCapsVisible(boolean visible);

    void showCaps(DeviceCaps deviceCaps);

    void showProtocols(List<ArcSIAProtocolBean> list);
}
