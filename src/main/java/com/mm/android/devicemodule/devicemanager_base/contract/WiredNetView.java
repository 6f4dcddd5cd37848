/*
 * showNetworkInfo hands over the whole wired network bean that was read, and closeActivity takes
 * no arguments.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

/** Shows the wired network read, and closes once a change is saved. */
public interface WiredNetView extends IBaseView {
    void showNetworkInfo(ArcWiredNetWorkBean bean);

    void closeActivity();
}
