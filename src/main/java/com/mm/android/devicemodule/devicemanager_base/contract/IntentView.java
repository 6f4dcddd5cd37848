/*
 * Extends IBaseView with one callback that hands the view an Android Intent.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import android.content.Intent;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface IntentView extends IBaseView {
    void handleIntent(Intent intent);
}
