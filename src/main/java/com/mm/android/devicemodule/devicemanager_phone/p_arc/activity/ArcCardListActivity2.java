/*
 * Shows the hub's cards in a RecyclerView. listCards runs through CloudTask with the hub's serial
 * number and credentials, and the callback either toasts a failure or fills the adapter and
 * toggles the empty view. Nothing is kept in fields: the device and the adapter live only in
 * onCreate's lambdas.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.devicemodule.devicemanager_phone.adapter.ArcCardListAdapter;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.thread.CloudTask;

import app.manager.Providers;

/** The cards a hub ("device") knows, by id, loaded through the cloud. */
public class ArcCardListActivity2 extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arc_card_list);
        // Read from the Intent extra "device" directly, not through getBundle.
        DeviceEntity device = (DeviceEntity) getIntent().getSerializableExtra("device");
        RecyclerView list = findViewById(R.id.arc_card_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        ArcCardListAdapter adapter = new ArcCardListAdapter(R.layout.adapter_simple_text_with_line);
        list.setAdapter(adapter);
        CloudTask.run(() -> Providers.getSaasProvider().listCards(device.getSn(), device.getUserName(), device.getRealPwd(), 15000),
                (cards, error) -> {
                    if (error != null) {
                        showToast(R.string.text_get_failed);
                    } else {
                        adapter.refreshDatas(cards);
                        // The empty view shows only when the load succeeded with zero cards. On
                        // error its visibility is left as the layout set it.
                        findViewById(R.id.arc_card_empty).setVisibility(cards.isEmpty() ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
