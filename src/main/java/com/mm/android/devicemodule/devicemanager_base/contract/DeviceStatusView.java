/*
 * View contract that both supplies and receives status: the presenter can read the channel, device
 * and status code from it, and push flags and values to it.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceStatusView extends IBaseView {
    ChannelEntity getChannel();

    DeviceEntity getDevice();

    int getStatusCode();

    void setStatusEnabled(boolean enabled);

    /**
     * Three setters share this shape of five booleans, passed in positional order.
     */
    void setStatusFlags(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag);

    void setStatusFlagsAlt(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag);

    void setStatusFlagsLast(boolean firstFlag, boolean secondFlag, boolean thirdFlag, boolean fourthFlag, boolean fifthFlag);

    void showStatusCount(int count);

    void showStatusIndex(int index);

    void showStatusLevel(int level);

    void showStatusType(int type);
}
