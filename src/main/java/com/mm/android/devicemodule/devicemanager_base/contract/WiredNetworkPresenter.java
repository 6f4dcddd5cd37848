/*
 * Presenter contract that loads wired network settings and saves them from an ArcWiredNetWorkBean.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface WiredNetworkPresenter extends IBasePresenter {

    void loadWiredNetwork();

    void saveWiredNetwork(ArcWiredNetWorkBean arcWiredNetWorkBean);
}
