package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.subscribe;

import android.os.Bundle;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.BaseActivity;

/** The device's message subscription page: names the channel it was opened for. */
public class SubscribeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Message subscription, channel " + getIntent().getIntExtra("channelNum", 0));
        setContentView(text);
    }
}
