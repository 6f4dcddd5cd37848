/*
 * View contract with a paired show and hide of a refreshing indicator.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface RefreshView extends IBaseView {
    void showRefreshing();

    void hideRefreshing();
}
