/*
 * Searches a device list by keyword and keeps a history of chosen results in the SearchHistoryDao
 * table. searchDevices matches device and channel names and returns up to two groups, devices then
 * channels. saveSearchHistory inserts or updates one row per picked result. loadSearchHistory
 * trims the table, reads the current account's rows and maps them back onto the caller's devices
 * and channels. channelCache is filled only by loadChannelMap and read by the channel search, so
 * calling it first spares per-device channel queries.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.content.Context;

import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceSearchResultTypeBean;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeSearchBean;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.SearchHistory;
import com.mm.android.mobilecommon.mm.db.dao.SearchHistoryDao;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import app.manager.Providers;

public class SearchHistoryModel implements HomeDeviceSearchModel {

    /**
     * Maps device id to its channels; null until loadChannelMap runs, and never rebuilt or cleared
     * in this class once built.
     */
    HashMap<Integer, List<Channel>> channelCache;

    @Override
    public List<HomeSearchBean> loadSearchHistory(Context context, ArrayList<Device> devices) {
        SearchHistoryDao historyDao = SearchHistoryDao.getInstance(context);
        List<SearchHistory> result = historyDao.queryAllHistoryOrderByTime();
        // An empty table yields null rather than an empty list.
        if (result == null || result.size() <= 0) {
            return null;
        }
        // Keep only the six most recent entries
        if (result.size() > 6) {
            // Trimming covers every account's rows, before the account filter below: with nine
            // rows, those at positions 6, 7 and 8 are deleted whoever saved them.
            for (int i = 6; i < result.size(); i++) {
                historyDao.deleteHistoryById(result.get(i).getId());
            }
        }
        List<SearchHistory> queryResult;
        // Rows are re-read after trimming, filtered by account name when logged in and by an empty
        // name otherwise, so a signed-out session sees only rows saved with an empty username.
        if (Providers.getUserProvider().isLogin()) {
            queryResult = historyDao.queryAllHistoryWithUserName(
                    Providers.getApiAccountCustomProvider().getUsername(3));
        } else {
            queryResult = historyDao.queryAllHistoryWithUserName("");
        }
        return toSearchResults(context, queryResult, devices);
    }

    @Override
    public void deleteSearchHistory(Context context, int id) {
        SearchHistoryDao.getInstance(context).deleteHistoryById(id);
    }

    @Override
    public void clearSearchHistory(Context context) {
        SearchHistoryDao.getInstance(context).deleteAllHistory();
    }

    public List<SearchHistory> queryHistory(Context context, int type, int id, int channleNumber, String userName) {
        return SearchHistoryDao.getInstance(context).isExistHistoryByDeviceId(type, id, channleNumber, userName);
    }

    @Override
    public void saveSearchHistory(Context context, int type, HomeSearchBean searchBean) {
        int resultDeviceId = 0;
        boolean isLogin = Providers.getUserProvider().isLogin();
        String userName = Providers.getApiAccountCustomProvider().getUsername(3);
        //缓存历史查询记录
        SearchHistory history = new SearchHistory();
        // Stays Integer.MAX_VALUE for type 1, and that value is passed as the channel number to
        // the existence lookup below.
        int channelNumber = Integer.MAX_VALUE;
        history.setType(type);
        history.setTime(new Date().getTime());
        // Type -1 reads the device id and channel number from the bean's channel fields, type 1
        // the device's own id; any other type leaves the device id at 0. The username is stored
        // only when logged in and the relevant id exceeds 1000000, otherwise an empty string.
        switch (type) {
            case -1:
                resultDeviceId = searchBean.getChannelResultDeviceId();
                channelNumber = searchBean.getChannel().getNum();
                history.setChannelNUm(channelNumber);
                if (isLogin && searchBean.getChannel().getId()>1000000) {
                    history.setUsername(userName);
                } else {
                    history.setUsername("");
                }
                break;
            case 1:
                resultDeviceId = searchBean.getDevice().getId();
                if (isLogin && searchBean.getDevice().getId()>1000000) {
                    history.setUsername(userName);
                } else {
                    history.setUsername("");
                }
                break;
            default:
        }
        history.setDeviceId(resultDeviceId);
        //检查是否已存在信息
        SearchHistoryDao historyDao = SearchHistoryDao.getInstance(context);
        // When a matching row exists its id is reused, so update overwrites that row with the new
        // time instead of adding a duplicate; only the first match is used.
        List<SearchHistory> temp = queryHistory(context,type, resultDeviceId, channelNumber,userName);
        if (temp != null && temp.size() > 0) {
            history.setId(temp.get(0).getId());
            historyDao.update(history);
        } else {
            historyDao.add(history);
        }
    }

    @Override
    public List<HomeDeviceSearchResultTypeBean> searchDevices(ArrayList<Device> deviceList, String keyWord) {
        List<HomeDeviceSearchResultTypeBean> searchResults = new ArrayList<>();

        List<HomeSearchBean> resultDevices = new ArrayList<>();
        List<HomeSearchBean> resultChannels = new ArrayList<>();

        long time0 = System.currentTimeMillis();

        for (Device deviceModel : deviceList) {
            // Matching is a case-insensitive substring test; a null or empty keyword matches
            // nothing, giving an empty result. For example, "cam" matches a device named "Front
            // Camera".
            if (StringUtils.notNullNorEmpty(keyWord)
                    && StringUtils.notNullNorEmpty(deviceModel.getDeviceName())
                    && deviceModel.getDeviceName().toLowerCase().contains(keyWord.toLowerCase())) {
                // A device is listed only when it has a cloud device whose type is not 23; a
                // device without a cloud device may still contribute channels below.
                if (deviceModel.getCloudDevice() != null
                        && deviceModel.getCloudDevice().getDeviceType() != 23) {
                    HomeSearchBean bean = new HomeSearchBean();
                    bean.setDevice(deviceModel);
                    resultDevices.add(bean);
                }
            }

            // Channel search runs for every device, whether or not its name matched.
            addMatchingChannels(deviceModel, keyWord, resultChannels);
        }

        LogUtil.d("V1.99.410","queryChannel = " + (System.currentTimeMillis() - time0));

        long time1 = System.currentTimeMillis();
        // Groups go in devices first (type 1), then channels (type -1), and an empty group is left
        // out.
        if (resultDevices.size() > 0) {
            HomeDeviceSearchResultTypeBean elementData = new HomeDeviceSearchResultTypeBean();
            elementData.setResultType(1);
            elementData.setDevicesResults(resultDevices);
            searchResults.add(elementData);
        }
        LogUtil.d("V1.99.410","关键字查找设备 = " + (System.currentTimeMillis() - time1));
        long time2 = System.currentTimeMillis();
        if (resultChannels.size() > 0) {
            HomeDeviceSearchResultTypeBean elementData = new HomeDeviceSearchResultTypeBean();
            elementData.setResultType(-1);
            elementData.setChannelsResults(resultChannels);
            searchResults.add(elementData);
        }
        LogUtil.d("V1.99.410","关键字通道 = " + (System.currentTimeMillis() - time2));
        return searchResults;
    }

    private List<HomeSearchBean> toSearchResults(Context context, List<SearchHistory> result, ArrayList<Device> deviceList) {
        List<HomeSearchBean> historyResults = buildHistoryResults(context, result, deviceList);
        return historyResults;
    }

    private List<HomeSearchBean> buildHistoryResults(Context context, List<SearchHistory> result,
                                                     ArrayList<Device> deviceList) {
        List<HomeSearchBean> tempList = new ArrayList<>();
        // Rows keep the DAO's order; a row whose device is missing from deviceList, whose channel
        // number no longer exists, or whose type is neither 1 nor -1 is dropped.
        for (SearchHistory searchHistory : result) {
            switch (searchHistory.getType()) {
                case 1:
                    Device tempDevice = findDeviceById(searchHistory.getDeviceId(), deviceList);
                    if (tempDevice != null) {
                        HomeSearchBean bean = new HomeSearchBean();
                        bean.setDevice(tempDevice);
                        bean.setHistoryId(searchHistory.getId());
                        tempList.add(bean);
                    }
                    break;
                case -1:
                    Device deviceBean = findDeviceById(searchHistory.getDeviceId(), deviceList);
                    if (deviceBean != null) {
                        for (Channel channel : deviceBean.getChannelList()) {
                            if (channel.getNum() == searchHistory.getChannelNUm()) {
                                HomeSearchBean bean = new HomeSearchBean();
                                bean.setChannel(channel);
                                bean.setHistoryId(searchHistory.getId());
                                bean.setChannelResultType(deviceBean.getType());
                                bean.setChannelResultDeviceId(deviceBean.getId());
                                bean.setChannelResultDeviceName(deviceBean.getDeviceName());
                                tempList.add(bean);
                                break;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return tempList;
    }

    private Device findDeviceById(int deviceId, ArrayList<Device> deviceList) {
        Device result = null;
        // The loop does not stop at a hit, so if two devices share an id the last one is returned;
        // null means no match.
        for (Device model : deviceList) {
            if (model.getId() == deviceId) {
                result = model;
            }
        }
        return result;
    }

    @Override
    public HashMap<Integer, List<Channel>> loadChannelMap(ArrayList<Device> deviceList) {
        // The map is built once from the list passed on the first call; later calls return it
        // unchanged even for a different list.
        if (channelCache == null) {
            channelCache = new HashMap<>();
            for (Device deviceModel : deviceList) {
                int deviceId = deviceModel.getId();
                List<Channel> channels = ChannelManager.instance().getChannelsByDid(deviceId);
                channelCache.put(deviceId, channels);
            }
        }
        return channelCache;
    }

    private void addMatchingChannels(Device deviceModel, String keyWord, List<HomeSearchBean> resultChannels) {
        int deviceId = deviceModel.getId();
        // Channels of these device types are not searched
        if (deviceModel.getType() == 2
                || deviceModel.getType() == 4
                || (deviceModel.getCloudDevice() != null
                && (deviceModel.getCloudDevice().getDeviceType() == 20
                || deviceModel.getCloudDevice().getDeviceType() == 23
                || deviceModel.getCloudDevice().getDeviceType() == 11))) {
            return;
        }
        // The cache is used only for devices it holds; any other device's channels are read from
        // ChannelManager on each search.
        List<Channel> channels;
        if (channelCache!= null && channelCache.containsKey(deviceId)) {
            channels = channelCache.get(deviceId);
        } else {
            channels = ChannelManager.instance().getChannelsByDid(deviceId);
        }
        for (Channel channel : channels) {
            LogHelper.d("blue", channel.getName(), null);
            // This check sits inside the loop, so for cloud type 19 each channel is still logged
            // but none is ever added.
            if (deviceModel.getCloudDevice() != null && deviceModel.getCloudDevice().getDeviceType() == 19){
                continue;
            }

            if (StringUtils.notNullNorEmpty(keyWord) && StringUtils.notNullNorEmpty(channel.getName()) && channel.getName().toLowerCase().contains(keyWord.toLowerCase())) {
                HomeSearchBean bean = new HomeSearchBean();
                bean.setChannel(channel);
                bean.setChannelResultDeviceName(deviceModel.getDeviceName());
                bean.setChannelResultDeviceId(deviceModel.getId());
                bean.setChannelResultType(deviceModel.getType());
                resultChannels.add(bean);
            }
        }
    }

    @Override
    public ArrayList<Integer> getChannelIds(int deviceId) {
        ArrayList<Integer> channelIds = new ArrayList<>();
        List<Channel> channels = ChannelManager.instance().getChannelsByDid(deviceId);
        // Reads straight from ChannelManager, bypassing channelCache, so the ids do not depend on
        // whether loadChannelMap ran.
        for (Channel channel : channels) {
            channelIds.add(channel.getId());
        }
        return channelIds;
    }
}
