/*
 * onCreateView builds a titled column with the shared HomeFragment helpers. onViewCreated reads
 * the device database on a worker thread, keeps the names that pass the filter and posts them
 * through the view, so the adapter is only touched on the main thread. A failed read shows
 * whatever was gathered so far, or the empty text if nothing was.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_telrilor.wired_alarm.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_phone.p_home.HomeFragment;
import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;

/**
 * Security page of the wired alarm: the account's own alarm gateways (device type 11, not shared),
 * read from the device database each time the view is created.
 */
public class SecurityFragment extends BaseFragment {
    /**
     * Compared with getDeviceType in the filter below.
     */
    private static final int DEVICE_TYPE_GATEWAY = 11;

    private ArrayAdapter<String> adapter;
    private TextView emptyText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = HomeFragment.titledColumn(inflater.getContext(), R.string.security_title);
        emptyText = HomeFragment.addText(root, R.string.security_empty);
        emptyText.setVisibility(View.GONE);
        // The adapter starts empty and the empty text is hidden, so neither shows until the load
        // finishes.
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        HomeFragment.addList(root, adapter);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> names = new ArrayList<>();
                // Any exception is logged, and the names gathered before it are still shown.
                try {
                    List<DeviceEntity> devices = DeviceDao.getInstance(Providers.getAppProvider().getAppContext(),
                            Providers.getApiAccountCustomProvider().getUsername(3)).getALLDeviceList();
                    for (DeviceEntity device : devices) {
                        // Type 11 with isShared 0 is kept; type 11 with isShared 1 is dropped, and
                        // any other type is dropped as well.
                        if (device.getIsShared() != 1 && device.getDeviceType() == DEVICE_TYPE_GATEWAY) {
                            names.add(device.getDeviceName());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs only while the view is shown: a destroyed view is never attached again.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clear before addAll, so the list holds only this load's names.
                        adapter.clear();
                        adapter.addAll(names);
                        emptyText.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }).start();
    }
}
