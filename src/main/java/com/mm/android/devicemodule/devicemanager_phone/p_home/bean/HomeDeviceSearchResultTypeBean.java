/*
 * A plain holder filled through setters; nothing here ties resultType to which list is set, so
 * readers pick the list by resultType. Lists that are never set stay null.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home.bean;

import java.util.List;

/**
 * One section of the search results: resultType 1 holds devices, -1 channels, 2 the search
 * history; only the list of its type is filled.
 */
public class HomeDeviceSearchResultTypeBean {
    /**
     * Defaults to 0 when never set, which matches none of the three section types.
     */
    private int resultType;
    /**
     * Null until set, as are the other two lists.
     */
    private List<HomeSearchBean> devicesResults;
    private List<HomeSearchBean> channelsResults;
    private List<HomeSearchBean> historyResults;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public List<HomeSearchBean> getDevicesResults() {
        return devicesResults;
    }

    public void setDevicesResults(List<HomeSearchBean> devicesResults) {
        this.devicesResults = devicesResults;
    }

    public List<HomeSearchBean> getChannelsResults() {
        return channelsResults;
    }

    public void setChannelsResults(List<HomeSearchBean> channelsResults) {
        this.channelsResults = channelsResults;
    }

    public List<HomeSearchBean> getHistoryResults() {
        return historyResults;
    }

    public void setHistoryResults(List<HomeSearchBean> historyResults) {
        this.historyResults = historyResults;
    }
}
