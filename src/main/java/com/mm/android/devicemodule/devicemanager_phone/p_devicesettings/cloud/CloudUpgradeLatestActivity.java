/*
 * Shows one text line with the "currentVersion" extra after a fixed English label; with the extra
 * missing, the line ends in null.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import android.os.Bundle;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseActivity;

/** Shown when the device already runs the latest version. */
public class CloudUpgradeLatestActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Already the latest version: " + getIntent().getStringExtra("currentVersion"));
        setContentView(text);
    }
}
