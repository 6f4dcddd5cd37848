/*
 * View contract for an edit screen. It covers restoring from a saved Bundle, editable and enabled
 * flags, and title, result and error texts. Two further calls receive Bundles.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import android.os.Bundle;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface EditView extends IBaseView {
    void restoreEditState(Bundle savedInstanceState);

    void setEditable(boolean editable);

    void showTitleText(String title);

    /**
     * Carries both the outcome and an error string in one call.
     */
    void showEditResult(boolean success, String error);

    void showDetailBundle(Bundle bundle);

    void showEditError(String error);

    void hideEdit();

    void setEditEnabled(boolean enabled);

    void showBundleInfo(Bundle bundleInfo);
}
