/*
 * Sets the card-reader and encryption switches from the part in the bundle. A tap stores the
 * flipped value on the hub from a worker thread. The new value is written into the part before the
 * request, and both fields are restored if the save fails, so the part and the switches stay in
 * step. A successful save updates the switch and posts the change under the switch's event, and
 * the screen stays open.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;

import org.greenrobot.eventbus.EventBus;

import app.manager.Providers;

/** A keypad's card reader: whether it reads cards, and whether the cards are encrypted (1) or not (2). */
public class ArcPartKeyboardCardActivity extends BaseActivity {
    private ArcPartInfo part;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_arc_part_keyboard_card);
        ImageView back = findViewById(R.id.title_left_image);
        back.setImageResource(R.drawable.title_manage_back_btn);
        back.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_center)).setText(R.string.arc_part_card_reader);
        part = (ArcPartInfo) getBundle().getSerializable("ArcPartInfo");
        View reader = findViewById(R.id.arc_part_iv_card_reader_switch);
        View crypt = findViewById(R.id.arc_part_iv_card_crypt_switch);
        reader.setSelected(part.getCardReaderEnable());
        // Encryption shows on only for 1; any other stored value shows the switch off.
        crypt.setSelected(part.getEncryption() == 1);
        reader.setOnClickListener(v -> save(v, "device_arc_part_keyboard_card_enable"));
        crypt.setOnClickListener(v -> save(v, "device_arc_part_keyboard_card_crypt"));
    }

    private void save(View view, String event) {
        boolean on = !view.isSelected();
        DeviceEntity device = (DeviceEntity) getBundle().getSerializable("device");
        boolean oldEnable = part.getCardReaderEnable();
        int oldEncryption = part.getEncryption();
        // The event name picks the field: the reader event flips the enable flag, and the other
        // writes 1 for on and 2 for off. For example, tapping an off crypt switch stores 1.
        if (event.endsWith("enable")) {
            part.setCardReaderEnable(on);
        } else {
            part.setEncryption(on ? 1 : 2);
        }
        new Thread(() -> {
            boolean saved;
            try {
                saved = Providers.getSaasProvider().setPartInfo(device.getSn(), device.getUserName(), device.getRealPwd(), part.getSn(), part, 15000);
            } catch (BusinessException e) {
                saved = false;
            }
            boolean done = saved;
            runOnUiThread(() -> {
                if (!done) {
                    // Both saved values go back, since the whole part was sent with one field
                    // changed.
                    part.setCardReaderEnable(oldEnable);
                    part.setEncryption(oldEncryption);
                    showToast(R.string.device_function_control_failed);
                    return;
                }
                view.setSelected(on);
                Bundle bundle = new Bundle();
                bundle.putBoolean("bool_param", on);
                EventBus.getDefault().post(new DeviceManagerCommonEvent(event, bundle));
            });
        }).start();
    }
}
