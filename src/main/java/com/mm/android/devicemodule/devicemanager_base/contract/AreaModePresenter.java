/*
 * Extends IBasePresenter with area calls that take ArcDeviceAreaModeReq objects and area id and
 * name Strings, plus one boolean validity query.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcDeviceAreaModeReq;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface AreaModePresenter extends IBasePresenter {
    void addAreaMode(ArcDeviceAreaModeReq arcDeviceAreaModeReq);

    /**
     * Takes four positional Strings whose meaning the signature does not name.
     */
    void createArea(String first, String second, String third, String fourth);

    boolean isAreaValid();

    void removeArea(String areaId);

    void setAreaModeValue(ArcDeviceAreaModeReq arcDeviceAreaModeReq);

    void setAreaName(String name);
}
