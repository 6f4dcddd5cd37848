/*
 * View contract for a refresh: progress as current out of total, plus done, error and hidden
 * states.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceRefreshView extends IBaseView {

    void hideRefresh();

    void showRefreshDone();

    void showRefreshError();

    void showRefreshProgress(int current, int total);
}
