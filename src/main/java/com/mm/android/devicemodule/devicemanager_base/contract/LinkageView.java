/*
 * View contract for linkage: hidden, empty and enabled states, and display of a NetSDK
 * disable-linkage time section.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.company.NetSDK.NET_CFG_DISABLE_LINKAGE_TIME_SECTION;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface LinkageView extends IBaseView {
    void hideLinkage();

    void showLinkageEmpty();

    void setLinkageEnabled(boolean enabled);

    void showLinkageSection(NET_CFG_DISABLE_LINKAGE_TIME_SECTION timeSection);
}
