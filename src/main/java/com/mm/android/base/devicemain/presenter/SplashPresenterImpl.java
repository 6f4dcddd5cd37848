/*
 * loadDevices does the work: it takes the view and its application context on the calling thread,
 * then filters and reads both stores on a new thread, then posts the two lists through
 * mainHandler. On the main thread the view is looked up again before it is called. readDevices
 * builds the combined list that both lists are drawn from, and matches picks the members of the
 * first list from the requested type alone.
 */
package com.mm.android.base.devicemain.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mm.android.base.devicemain.contract.SplashPresenter;
import com.mm.android.base.devicemain.contract.SplashView;
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.mobilecommon.cloud.db.DatabaseHelper;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;

/**
 * Loads the current account's devices for the splash screen on a worker thread: the locally added
 * devices (Device table) followed by the cloud devices from DeviceDao.getALLDeviceList, each
 * turned into a Device as on the home tab (DeviceEntity.toDevice). The result reaches
 * SplashView.onDevicesLoaded on the main thread as two separate ArrayLists: the devices of the
 * requested type and all devices. A store that cannot be read counts as empty, so the view is
 * always called while it is active.
 */
public class SplashPresenterImpl<T extends SplashView> extends BasePresenter<T> implements SplashPresenter {
    /**
     * Bound to the main looper, so the posted callback runs on the UI thread whichever thread
     * loadDevices was called from.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SplashPresenterImpl(T view) {
        super(view);
    }

    @Override
    public void loadDevices(final DeviceConstantHelper.DeviceType type) {
        T view = mView.get();
        if (view == null) {
            return;
        }
        // The worker keeps only the application context, not the view's own context, while it
        // reads.
        final Context context = view.getContextInfo().getApplicationContext();
        // Each call starts its own thread, so overlapping calls each post a separate result.
        new Thread(() -> {
            final ArrayList<Device> originalDevices = readDevices(context);
            // Holds the same Device objects as originalDevices; with type all, both lists have
            // equal contents.
            final ArrayList<Device> topDevices = new ArrayList<>();
            for (Device device : originalDevices) {
                if (matches(device, type)) {
                    topDevices.add(device);
                }
            }
            mainHandler.post(() -> {
                // Looked up again because the view can go away while the stores are read; in that
                // case the result is dropped.
                T target = mView.get();
                if (target != null && target.isViewActive()) {
                    target.onDevicesLoaded(topDevices, originalDevices);
                }
            });
        }).start();
    }

    /**
     * DeviceType.all (the only type) takes every device.
     */
    private static boolean matches(Device device, DeviceConstantHelper.DeviceType type) {
        // A null type also takes every device; the device itself is never looked at.
        return type == null || type == DeviceConstantHelper.DeviceType.all;
    }

    private static ArrayList<Device> readDevices(Context context) {
        // Both stores are opened under the account name returned by getUsername(3).
        String account = Providers.getApiAccountCustomProvider().getUsername(3);
        ArrayList<Device> devices = new ArrayList<>();
        try {
            // Local rows come first. On SQLException the list stays empty and the cloud devices
            // are still appended after it.
            devices.addAll(DatabaseHelper.getHelper(context, account).getDao(Device.class).queryForAll());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        List<DeviceEntity> cloudDevices = DeviceDao.getInstance(context, account).getALLDeviceList();
        for (DeviceEntity entity : cloudDevices) {
            devices.add(entity.toDevice());
        }
        return devices;
    }
}
