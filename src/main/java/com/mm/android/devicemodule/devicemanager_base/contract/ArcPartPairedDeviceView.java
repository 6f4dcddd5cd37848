/*
 * Three callbacks: the full list of paired parts to show, then one for a new pairing and one for a
 * changed pairing, each naming the other part as a string.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/** The peripheral pairing screen of a zone part. */
public interface ArcPartPairedDeviceView extends IBaseView {
    void showPairedDevices(List<ArcPartInfo> parts);

    /** The part was paired with the one at this short address. */
    void showBoundDevice(String partIndex);

    /** The pairing with the part at this short address was changed. */
    void showUpdatedDevice(String partIndex);
}
