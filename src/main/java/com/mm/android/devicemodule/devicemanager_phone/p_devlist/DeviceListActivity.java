package com.mm.android.devicemodule.devicemanager_phone.p_devlist;

import android.os.Bundle;

import com.mm.android.devicemodule.devicemanager_phone.p_home.HomeFragment;
import com.mm.android.mobilecommon.base.BaseActivity;

/**
 * Full-screen list of the devices stored for the current account; the list itself is the home
 * tab's HomeFragment.
 */
public class DeviceListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new HomeFragment())
                    .commit();
        }
    }
}
