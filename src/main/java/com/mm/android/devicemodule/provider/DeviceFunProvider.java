/*
 * Answers other modules' requests for device screens and device lookups. Every fragment request
 * builds a fresh HomeFragment carrying the given arguments, and the search screen requests throw.
 * bindFunction reads one stored device and reports it through a Handler message. init must run
 * before bindFunction, since the lookup uses the context it stores.
 */
package com.mm.android.devicemodule.provider;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.mm.android.devicemodule.devicemanager_phone.p_home.HomeFragment;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import app.manager.Providers;
import app.module.DMSSDeviceFunProvider;

/**
 * The device module's screens for the other modules: the home tab (the stored devices) for every
 * fragment they ask for.
 */
public class DeviceFunProvider implements DMSSDeviceFunProvider {
    private Context context;

    @Override
    public void init(Context context) {
        // The application context is kept so the provider does not hold on to a short-lived
        // activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public void uninit() {
    }

    @Override
    public Fragment getDeviceFragment(Bundle argument) {
        return newHome(argument);
    }

    @Override
    public Fragment getDevicePageFragment(Bundle argument) {
        return newHome(argument);
    }

    /** The device search screen, which is not in the build yet. */
    @Override
    public Class getClassE() {
        throw new UnsupportedOperationException("getClassE: the device search screen is not in the build yet");
    }

    @Override
    public Fragment getHomeFragment(Bundle argument, boolean hasPermission) {
        return newHome(argument);
    }

    /** The home tab. */
    @Override
    public Class getClassN3() {
        return HomeFragment.class;
    }

    @Override
    public Fragment getDeviceTabFragment(Bundle argument) {
        return newHome(argument);
    }

    /** The device search screen, which is not in the build yet. */
    @Override
    public Class getClassN() {
        throw new UnsupportedOperationException("getClassN: the device search screen is not in the build yet");
    }

    /**
     * Refreshes the stored device (serial number type) from the store and reports it to the
     * handler: what 1 with the DeviceEntity, what 2 when it is not stored.
     */
    @Override
    public void bindFunction(String type, String classType, Handler technology) {
        // The type argument is used as the serial number, and the store is opened for the current
        // account's user name.
        DeviceEntity device = DeviceDao.getInstance(context, Providers.getApiAccountCustomProvider().getUsername(3)).getDeviceBySN(type);
        if (technology != null) {
            // With no handler the lookup still happens, but nothing is reported.
            technology.sendMessage(device != null ? technology.obtainMessage(1, device) : technology.obtainMessage(2));
        }
    }

    private static Fragment newHome(Bundle argument) {
        // A new fragment on each call, so callers never share one instance.
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(argument);
        return fragment;
    }
}
