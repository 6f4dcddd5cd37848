/*
 * View contract for disk information: a channel count, a NetSDK state per disk number, and a list
 * of long timestamps.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.company.NetSDK.SDK_HARDDISK_STATE;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DiskStateView extends IBaseView {
    void setChannelCount(int channelCount);

    void showDiskState(int num, SDK_HARDDISK_STATE diskState);

    void showTimeStamps(List<Long> timestamps);
}
