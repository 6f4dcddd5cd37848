/*
 * Presenter contract for a device ringtone: get or set the RingstoneConfig, read the volume, turn
 * ringing on or off, and play or stop the tone.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface RingtonePresenter extends IBasePresenter {
    Device getDevice();

    int getRingVolume();

    RingstoneConfig getRingtone();

    void playRingtone();

    void setRingEnabled(boolean enabled);

    void setRingtone(RingstoneConfig config);

    void stopRingtone();
}
