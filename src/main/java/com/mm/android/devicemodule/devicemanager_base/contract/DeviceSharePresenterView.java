/*
 * View contract for sharing, extending IBaseView: loading, messages, errors, codes, titles, a
 * name, counts and status values.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceSharePresenterView extends IBaseView {
    void hideShareLoading();

    void refreshShare();

    void setShareName(String name, boolean val);

    void showShareCode(String code);

    /**
     * Three ints go together here, and showShareStatus also takes three ints: a state and two more
     * values.
     */
    void showShareCounts(int index, int pin, int total);

    void showShareDone();

    void showShareEmpty();

    void showShareError(String errorMsg);

    void showShareLoading();

    void showShareMessage(String message);

    void showShareStatus(int state, int left, int right);

    void showShareSuccess();

    void showShareTitle(String title);
}
