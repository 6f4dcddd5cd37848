/*
 * Builds the list of the account's own devices from the local device store. The user's choice in
 * that list then becomes a load of those devices' shares through SharePresenter. The device list
 * is filled on a background thread and swapped in on the main thread, but only while the view is
 * active. Shares arrive through showShares and reach the view as plain friend entries.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import com.mm.android.devicemodule.devicemanager_base.contract.ShareListView;
import com.mm.android.devicemodule.devicemanager_base.entity.ShareItem;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceShareBean;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;

import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;

/**
 * The shares of the device chosen in the share screen's device list (getShareDevices, shown by
 * ShareDeviceAdapter): each change of the choice loads the chosen device's shares; with none
 * chosen, none show.
 */
public class DeviceSharePresenter extends SharePresenter<ShareListView> {
    private final List<HomeDeviceShareBean> shareDevices = new ArrayList<>();

    public DeviceSharePresenter(ShareListView view) {
        super(view);
    }

    public List<HomeDeviceShareBean> getShareDevices() {
        return shareDevices;
    }

    /** Reads the account's own devices (those not shared to it) into getShareDevices, then runs shown. */
    public void loadShareDevices(final Runnable shown) {
        runInBackground(new Task() {
            @Override
            public void run() {
                final List<HomeDeviceShareBean> own = new ArrayList<>();
                for (DeviceEntity device : DeviceDao.getInstance(Providers.getAppProvider().getAppContext(),
                        Providers.getApiAccountCustomProvider().getUsername(3)).getALLDeviceList()) {
                    if (device.getIsShared() != 1) {
                        HomeDeviceShareBean bean = new HomeDeviceShareBean();
                        bean.setDeviceName(device.getDeviceName());
                        bean.setDeviceSN(device.getSn());
                        bean.setDeviceType(device.getDeviceType());
                        // A device counts as online only when its text is "true" in any letter
                        // case; null or any other text reads as offline.
                        bean.setOnline("true".equalsIgnoreCase(device.getIsOnline()));
                        own.add(bean);
                    }
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        // The list is cleared and refilled in place rather than replaced, so
                        // anyone holding getShareDevices sees the new rows.
                        shareDevices.clear();
                        shareDevices.addAll(own);
                        shown.run();
                    }
                });
            }
        });
    }

    public void onSelectChanged() {
        List<String> chosen = new ArrayList<>();
        for (HomeDeviceShareBean device : shareDevices) {
            if (device.isSelect()) {
                chosen.add(device.getDeviceSN());
            }
        }
        // With nothing chosen this loads an empty list, so no shares show. Each change reloads the
        // shares of all chosen devices from the cloud.
        load(chosen);
    }

    @Override
    protected void showShares(ShareListView view, List<ShareItem> shares) {
        List<ShareFriendInfo> friends = new ArrayList<>();
        for (ShareItem share : shares) {
            friends.add(share.getShare());
        }
        view.showShareFriends(friends);
    }

    @Override
    protected void showShareError(ShareListView view, String message) {
        // The message is dropped; the view learns only that loading or cancelling failed.
        view.showShareError();
    }
}
