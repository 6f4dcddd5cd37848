/*
 * View contract that shows a RingstoneConfig or an empty state, and marks a resource name as
 * selected or not.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface RingtoneView extends IBaseView {
    void showRingtone(RingstoneConfig ringstoneConfig);

    void showRingtoneEmpty();

    void setRingtoneSelected(String resourceName, boolean selected);
}
