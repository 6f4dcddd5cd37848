/*
 * Prefills the field with the part's current name. On save, it trims the input and posts it under
 * "alarmPartName" with the rename event, then closes.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;

import org.greenrobot.eventbus.EventBus;

/** Renames an alarm hub part: the new name goes to the part's page, which sends it to the hub. An empty name is refused. */
public class ArcPartEditDetailActivity extends BaseActivity {
    private EditText nameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arc_part_name);
        ImageView back = findViewById(R.id.title_left_image);
        back.setImageResource(R.drawable.title_manage_back_btn);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_center)).setText(R.string.arc_part_name);
        TextView save = findViewById(R.id.title_right_text);
        save.setText(R.string.common_save);
        save.setVisibility(View.VISIBLE);
        // The title bar's right text is made visible here and becomes the save button.
        save.setOnClickListener(v -> save());
        nameView = findViewById(R.id.arc_part_name_edit);
        nameView.setText(((ArcPartInfo) getBundle().getSerializable("ArcPartInfo")).getName());
    }

    private void save() {
        // Trimming first means a name of only spaces is refused with a toast, and surrounding
        // spaces never reach the event.
        String name = nameView.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.device_soft_ap_step8_device_name_null);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("alarmPartName", name);
        // The screen closes right after posting without waiting for any answer, so a failed rename
        // is not reported here.
        EventBus.getDefault().post(new DeviceManagerCommonEvent(DeviceManagerCommonEvent.DEVICE_ARC_PART_MODIFYNAME, bundle));
        finish();
    }
}
