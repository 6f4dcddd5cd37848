/*
 * Failures come back as BusinessException. VthAreaPresenter.getLockList calls a lock query of this
 * shape on its model, passing the device id as a decimal string.
 */
package com.mm.android.playmodule.preview.p_vth;

import com.mm.android.mobilecommon.entity.device.VTOLock;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.List;

/**
 * What the door station preview model reaches in the cloud: a door station's locks, and adding a
 * door station to the monitor.
 */
public interface VthPreviewView {
    List<VTOLock> getVtoLockList(int channel, String devName, String devPassword, String deviceId) throws BusinessException;

    boolean addVtoDevice(String devName, int channel, String devPassword, int index, String deviceId) throws BusinessException;
}
