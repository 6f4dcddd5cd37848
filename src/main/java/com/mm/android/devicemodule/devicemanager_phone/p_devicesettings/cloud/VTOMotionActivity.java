/*
 * Builds a page of three checkboxes for a door station's PIR regions. The area is read on a
 * background thread with a 15-second timeout, and the boxes are then built on the UI thread from
 * it. Every box writes into the same PIRAreaInfo and sends the whole area on another thread. A
 * failed send restores that region and its box on the UI thread.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.entity.PIRAreaInfo;

import app.manager.Providers;

/** The door station's PIR area (extra "sn"): each of the sensor's three regions on or off, set as it is ticked. */
public class VTOMotionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String sn = getIntent().getStringExtra("sn");
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        setContentView(page);
        int[] names = {R.string.device_pir_left, R.string.device_pir_middle, R.string.device_pir_right};
        new Thread(() -> {
            try {
                // If this read throws, only the stack trace is printed and the page stays empty.
                PIRAreaInfo area = Providers.getSaasProvider().getPirArea(sn, 15 * 1000);
                runOnUiThread(() -> {
                    for (int i = 0; i < 3; i++) {
                        final int region = i;
                        CheckBox box = new CheckBox(this);
                        box.setText(names[i]);
                        // Region index i is shown by box i in the order left, middle, right.
                        box.setChecked(area.getRegions()[i]);
                        box.setOnCheckedChangeListener((view, on) -> {
                            // Skips the send when the region already matches the box. This is what
                            // keeps the rollback's setChecked from triggering another send.
                            if (area.getRegions()[region] == on) return;
                            area.getRegions()[region] = on;
                            new Thread(() -> {
                                try {
                                    // The whole area object is sent, so the other two regions'
                                    // current values go too.
                                    Providers.getSaasProvider().setPirArea(sn, area, 15 * 1000);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    runOnUiThread(() -> {
                                        // The region is reset before the box, so the listener
                                        // fired by setChecked finds them equal and returns without
                                        // sending.
                                        area.getRegions()[region] = !on;
                                        box.setChecked(!on);
                                        showToast(R.string.common_msg_save_cfg_failed);
                                    });
                                }
                            }).start();
                        });
                        page.addView(box);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }
}
