/*
 * View contract for ringtone playback: play and stop, an int volume, hidden and empty states, and
 * a RingstoneConfig to show.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface RingtonePlayView extends IBaseView {
    void playRingtone();

    void setRingtoneVolume(int volume);

    void hideRingtone();

    void showRingtoneConfig(RingstoneConfig ringstoneConfig);

    void showRingtoneEmpty();

    void stopRingtone();
}
