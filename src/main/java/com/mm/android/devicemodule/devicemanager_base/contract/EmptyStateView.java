/*
 * View contract whose single call shows an empty-state message.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface EmptyStateView extends IBaseView {
    void showEmptyMessage();
}
