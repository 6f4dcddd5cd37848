/*
 * Routed contract for channel lookup: a device and channel id yield the type T or a
 * UniChannelInfo, and a device's latest-message parameters come back, optionally force-refreshed.
 */
package app.channel;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.UniChannelInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams;
import com.mm.android.mobilecommon.exception.BusinessException;

public interface ChannelCache <T>  extends IBaseProvider {

    T queryChannel(String device, String channelId) throws BusinessException;

    UniChannelInfo getChannelInfo(String devId, int channel) throws BusinessException ;

    UniChannelLatestMessageParams getLatestMessageParams(String devId, boolean forceRefresh);
}
