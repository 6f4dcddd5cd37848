/*
 * showRings takes the list of rings to present. onRingsSaved carries no data, only the fact that a
 * save succeeded.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/** Shows a device's rings, and that the one chosen was saved. */
public interface IRingSoundView extends IBaseView {
    void showRings(List<RingsInfo> rings);

    void onRingsSaved();
}
