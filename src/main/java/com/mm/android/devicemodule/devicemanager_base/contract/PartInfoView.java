/*
 * Extends IBaseView with callbacks that clear the part info or show an ArcPartInfo.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface PartInfoView extends IBaseView {
    void clearPartInfo();

    void showPartInfo(ArcPartInfo arcPartInfo);
}
