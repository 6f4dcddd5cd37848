/*
 * Both calls return their result directly and report failure by throwing BusinessException, so
 * callers handle errors in a catch rather than through a callback.
 */
package com.mm.android.playmodule.preview.p_vth;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.List;

/**
 * What the indoor monitor's defence model reaches in the cloud: the defence states of monitors,
 * and switching one's defence.
 */
public interface VthDefenceView {
    List<VTHDefenceStatusInfo> getDefenceStatusList(List<DeviceEntity> deviceEntities) throws BusinessException;

    boolean updateDefence(String devName, boolean enable, String currentProfile, String devPassword, boolean force, String deviceId) throws BusinessException;
}
