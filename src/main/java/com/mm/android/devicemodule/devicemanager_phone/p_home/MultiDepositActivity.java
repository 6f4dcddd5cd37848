package com.mm.android.devicemodule.devicemanager_phone.p_home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.db.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Batch deposit: lists the locally added devices (not from the cloud) among those passed in the
 * "devices" extra, the ones that can be handed over to cloud management.
 */
public class MultiDepositActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> names = new ArrayList<>();
        Object extra = getIntent().getSerializableExtra("devices");
        if (extra instanceof List) {
            for (Object item : (List<?>) extra) {
                if (item instanceof Device && !((Device) item).isFromCloud()) {
                    names.add(((Device) item).getDeviceName());
                }
            }
        }

        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.multi_deposit_title);
        title.setTextSize(18);
        title.setPadding(padding, padding, padding, padding);
        root.addView(title);
        TextView emptyText = new TextView(this);
        emptyText.setText(R.string.multi_deposit_empty);
        emptyText.setPadding(padding, padding, padding, padding);
        emptyText.setVisibility(names.isEmpty() ? View.VISIBLE : View.GONE);
        root.addView(emptyText);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }
}
