/*
 * A single callback carrying a success flag and a message string that goes with the result.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/** Told whether the device took the video standard. */
public interface VideoStandardViewContract extends IBaseView {
    void onSetVideoStandardResult(boolean success, String message);
}
