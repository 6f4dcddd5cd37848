/*
 * View contract that hides a ringtone editor, or shows a selected ringtone name with its
 * RingstoneConfig.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface RingtoneEditView extends IBaseView {
    void hideRingtoneEditor();

    void showRingtoneSelected(String ringtoneName, RingstoneConfig data);
}
