/*
 * Each onResume starts a thread that asks the cloud provider for related devices and collects
 * their serial numbers, then replaces the adapter's contents on the UI thread. A tap builds a
 * DeviceRelateEncryptInfo holding only that row's serial number and passes it, serialized in a
 * bundle, to AddDeviceKeyActivity.
 */
package com.mm.android.phone.more;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.DeviceRelateEncryptInfo;
import com.mm.android.mobilecommon.entity.RelateDeviceInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.phone.me.checkTool.AddDeviceKeyActivity;

import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;

/**
 * The devices related to the platform, by serial number, loaded from the cloud each time the
 * screen shows; tapping one opens AddDeviceKeyActivity to add a key of that device.
 */
public class RelateDeviceListActivity extends BaseActivity {
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        list.setId(com.mm.android.MVSPROPlus.R.id.relate_device_list);
        // A mutable ArrayList backs the adapter because clear and addAll change the list in place.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            DeviceRelateEncryptInfo info = new DeviceRelateEncryptInfo();
            info.setSn(adapter.getItem(position));
            Bundle bundle = new Bundle();
            bundle.putSerializable(AppConstant.PwdResetTool.DEVICE_RELATE_ENCRYPT_INFO, info);
            goToActivity(AddDeviceKeyActivity.class, bundle);
        });
        setContentView(list);
    }

    @Override
    protected void onResume() {
        super.onResume();
        new Thread(() -> {
            List<String> sns = new ArrayList<>();
            try {
                for (RelateDeviceInfo device : Providers.getSaasProvider().listRelatedDevices(0, 1, 100)) {
                    sns.add(device.getSn());
                }
            } catch (BusinessException e) {
                showToast(e.getMessage());
            }
            runOnUiThread(() -> {
                // Clearing first makes each resume replace the rows instead of appending
                // duplicates.
                adapter.clear();
                adapter.addAll(sns);
            });
        }).start();
    }
}
