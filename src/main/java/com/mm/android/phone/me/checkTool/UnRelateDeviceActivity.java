/*
 * Sets a single TextView holding the unrelated-device tip as the entire content view; there is no
 * input and nothing is returned to the caller.
 */
package com.mm.android.phone.me.checkTool;

import android.os.Bundle;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;

/** Tells the user that the scanned device is not related to the platform, and how to relate it. */
public class UnRelateDeviceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setText(R.string.unrelate_device_tip);
        setContentView(tip);
    }
}
