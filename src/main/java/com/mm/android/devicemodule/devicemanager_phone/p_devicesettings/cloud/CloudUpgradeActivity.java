/*
 * Shows a single text line built from the "devSN" and "upgradeStatus" extras. A missing extra
 * appears as the word null, as string concatenation prints it that way.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import android.os.Bundle;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseActivity;

/** Cloud upgrade page: the device it upgrades and the upgrade state. */
public class CloudUpgradeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Upgrade " + getIntent().getStringExtra("devSN") + ": " + getIntent().getStringExtra("upgradeStatus"));
        setContentView(text);
    }
}
