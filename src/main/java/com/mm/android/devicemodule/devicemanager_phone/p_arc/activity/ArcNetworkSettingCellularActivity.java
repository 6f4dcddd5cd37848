/*
 * Builds its whole content from a CommonTitle created in code, with no layout file, and never
 * reads the "deviceSN" extra.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity;

import android.os.Bundle;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.widget.CommonTitle;

/**
 * The cellular network of the device named by the "deviceSN" extra. The network settings menu
 * names it but keeps its row hidden, so it shows its title only.
 */
public class ArcNetworkSettingCellularActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonTitle title = new CommonTitle(this);
        title.initView(R.drawable.mobile_common_title_back, 0, R.string.device_network_cellular);
        // Any title button closes the screen, since the index is not checked.
        title.setOnTitleClickListener(index -> finish());
        setContentView(title);
    }
}
