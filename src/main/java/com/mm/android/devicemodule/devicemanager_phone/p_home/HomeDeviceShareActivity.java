package com.mm.android.devicemodule.devicemanager_phone.p_home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import java.util.ArrayList;
import java.util.List;

import app.manager.Providers;

/**
 * Device share entry of the "Me" tab: lists the account's own devices (isShared other than 1),
 * which are the ones it may share with others.
 */
public class HomeDeviceShareActivity extends BaseActivity {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ArrayAdapter<String> adapter;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.device_share_title);
        title.setTextSize(18);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title);
        emptyText = new TextView(this);
        emptyText.setText(R.string.device_share_empty);
        emptyText.setPadding(padding, padding, padding, padding);
        emptyText.setVisibility(View.GONE);
        root.addView(emptyText);
        ListView listView = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        loadOwnDevices();
    }

    private void loadOwnDevices() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> names = new ArrayList<>();
                try {
                    List<DeviceEntity> devices = DeviceDao.getInstance(Providers.getAppProvider().getAppContext(),
                            Providers.getApiAccountCustomProvider().getUsername(3)).getALLDeviceList();
                    for (DeviceEntity device : devices) {
                        if (device.getIsShared() != 1) {
                            names.add(device.getDeviceName());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        adapter.clear();
                        adapter.addAll(names);
                        emptyText.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
