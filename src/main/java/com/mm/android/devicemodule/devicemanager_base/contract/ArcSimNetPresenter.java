/*
 * Presenter contract for SIM settings: an enable toggle, a refresh, a detect start, and one call
 * that applies three ArcSIMBean values together.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcSIMNetWorkBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ArcSimNetPresenter extends IBasePresenter {
    void setSimEnabled(boolean enabled);

    void refreshSimStatus();

    /**
     * cardMode has the same ArcSIMBean type as the two SIM entries.
     */
    void applySimConfig(ArcSIMNetWorkBean.ArcSIMBean sim1, ArcSIMNetWorkBean.ArcSIMBean sim2,
                        ArcSIMNetWorkBean.ArcSIMBean cardMode);

    void startSimDetect();
}
