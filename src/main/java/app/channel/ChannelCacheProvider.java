/*
 * Answers channel lookups from the stored channel table of the current account. queryChannel
 * parses the channel text and hands off to getChannelInfo, which reads one row by serial number
 * and channel number and copies its name into a new UniChannelInfo; getLatestMessageParams lists
 * every stored number of a device. Each lookup gets the store through dao(), which keys it by the
 * account's username and uses the context saved by init, or the app provider's context when init
 * has not run.
 */
package app.channel;

import android.content.Context;

import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.entity.UniChannelInfo;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageParams;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.List;

import app.manager.Providers;

/**
 * ChannelCache over the cloud channels stored for the signed-in account (ChannelDao): a channel
 * is named by its device's serial number and its channel number.
 */
public class ChannelCacheProvider implements ChannelCache<UniChannelInfo> {
    /** BusinessException code of a channel that is not in the store or a malformed number. */
    public static final int ERROR_NO_CHANNEL = 3002;
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void uninit() {
    }

    @Override
    public UniChannelInfo queryChannel(String device, String channelId) throws BusinessException {
        try {
            // trim lets " 2 " resolve to channel 2; text such as "a", or a null channelId, ends up
            // as the same not-found error as a missing row, so callers cannot tell them apart.
            return getChannelInfo(device, Integer.parseInt(channelId.trim()));
        } catch (NumberFormatException | NullPointerException e) {
            throw new BusinessException(ERROR_NO_CHANNEL);
        }
    }

    @Override
    public UniChannelInfo getChannelInfo(String devId, int channel) throws BusinessException {
        ChannelEntity entity = dao().getChannelBySNAndNum(devId, channel);
        if (entity == null) {
            throw new BusinessException(ERROR_NO_CHANNEL);
        }
        // A new object is built on every call; it carries the arguments as given and takes only
        // the name from the row.
        UniChannelInfo info = new UniChannelInfo();
        info.setDeviceId(devId);
        info.setChannelId(channel);
        info.setName(entity.getName());
        return info;
    }

    /**
     * The device and its stored channel numbers; null when no channel of it is stored.
     */
    @Override
    public UniChannelLatestMessageParams getLatestMessageParams(String devId, boolean forceRefresh) {
        List<ChannelEntity> channels = dao().getChannelListBySN(devId);
        if (channels.isEmpty()) {
            return null;
        }
        UniChannelLatestMessageParams params = new UniChannelLatestMessageParams();
        params.setDeviceId(devId);
        for (ChannelEntity channel : channels) {
            // Numbers are written back as decimal strings, so channel 3 becomes "3".
            params.getChannelIds().add(String.valueOf(channel.getNum()));
        }
        return params;
    }

    private ChannelDao dao() {
        Context appContext = context != null ? context : Providers.getAppProvider().getAppContext();
        return ChannelDao.getInstance(appContext, Providers.getApiAccountCustomProvider().getUsername(3));
    }
}
