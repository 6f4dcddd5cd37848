package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/** The external input screen of an alarm hub part. */
public interface ArcExternalInputView extends IBaseView {
    /** The hub took the external input settings. */
    void onSaveSuccess();
}
