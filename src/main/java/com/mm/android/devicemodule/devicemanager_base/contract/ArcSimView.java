/*
 * View contract that receives SIM data from a presenter: a number string, an enabled flag, an
 * ArcSIMNetWorkBean, a refresh request and DeviceCaps.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcSIMNetWorkBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ArcSimView extends IBaseView {
    void showSimNumber(String business);

    void setSimEnabled(boolean enabled);

    void showSimNetwork(ArcSIMNetWorkBean data);

    void refreshSim();

    void showCaps(DeviceCaps data);
}
