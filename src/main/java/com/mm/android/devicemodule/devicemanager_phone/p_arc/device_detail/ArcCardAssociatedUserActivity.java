/*
 * Loads the hub's users with listArcUsers through CloudTask and shows them in ArcAddCardAdapter.
 * The tap listener, set before loading, builds the result from the adapter's item at the tapped
 * position. The caller must start this screen for a result and unwrap the bundle under BUNDLE_KEY
 * to reach the user.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter.ArcAddCardAdapter;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.thread.CloudTask;
import com.mm.android.mobilecommon.utils.AppConstant;

import app.manager.Providers;

/**
 * Picks the user of a hub (DEVICE) a card goes to: the hub's users; the one tapped is returned
 * (RESULT_OK, Arc_User_Bean in the AppConstant.BUNDLE_KEY bundle).
 */
public class ArcCardAssociatedUserActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arc_card_user);
        // The hub comes inside the bundle read by getBundle, under AppConstant.DEVICE.
        DeviceEntity device = (DeviceEntity) getBundle().getSerializable(AppConstant.DEVICE);
        RecyclerView list = findViewById(R.id.arc_card_user_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        ArcAddCardAdapter adapter = new ArcAddCardAdapter(R.layout.adapter_arc_area);
        adapter.setListener(position -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("Arc_User_Bean", adapter.getData(position));
            // The user is wrapped in its own Bundle, and that Bundle goes under BUNDLE_KEY, so the
            // caller reads two levels down.
            setResult(RESULT_OK, new Intent().putExtra(AppConstant.BUNDLE_KEY, bundle));
            finish();
        });
        list.setAdapter(adapter);
        CloudTask.run(() -> Providers.getSaasProvider().listArcUsers(device, 15000), (users, error) -> {
            if (error != null) {
                // On failure the list stays empty. Leaving without a tap gives the caller the
                // default RESULT_CANCELED.
                showToast(R.string.text_get_failed);
            } else {
                adapter.refreshDatas(users);
            }
        });
    }
}
