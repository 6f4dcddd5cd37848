/*
 * Presenter contract for a device menu: it loads and refreshes items, opens one by device id and
 * tag, manages sharing with friends, and starts streams.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import android.content.Context;

import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper.DeviceType;
import com.mm.android.mobilecommon.entity.NewMenuItem;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfig;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public interface DeviceMenuPresenter extends IBasePresenter {
    /**
     * cancelShare, modifyShare and shareDevice all take the same three strings: device id, account
     * id and nickname.
     */
    void cancelShare(String devId, String accountId, String nickName);

    /**
     * Builds menu items from an array of entry names and returns them, so the caller gets the list
     * directly rather than through a view.
     */
    List<NewMenuItem> buildMenuItems(String[] entryNames);

    ArrayList<ShareFriendInfo> getShareFriends();

    boolean isMenuShown();

    void loadMenu();

    void modifyShare(String devId, String accountId, String nickName);

    void openMenuItem(String deviceId, String entryTag);

    void refreshMenu();

    void removeMenuDevices(List<Device> devices);

    void setDeviceType(DeviceType deviceType);

    void setMenuEnabled(int status, boolean visible);

    void shareDevice(String devId, String accountId, String nickName);

    void showMenuDevice(Device device);

    void showMenuDevices(List<Device> devices);

    /**
     * Needs an Android Context as well as the stream configs.
     */
    void startMenuStream(Context context, List<DeviceStreamConfig> streamList);

    void updateMenuItem(String itemName, int count, String deviceId);
}
