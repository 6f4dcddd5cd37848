/*
 * Hosts the general settings fragment in a frame built in code. The frame's generated id is kept
 * across re-creation so that the restored fragment finds its container again. onCreate reads the
 * saved id or generates a new one, and adds the fragment only on a first start.
 * onSaveInstanceState writes the id back for the next onCreate.
 */
package com.mm.android.phone.kotlin;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.mm.android.base.personcenter.GeneralSettingFragment;
import com.mm.android.mobilecommon.base.BaseActivity;

/**
 * General settings screen: hosts the general settings fragment, which draws its own title bar and
 * closes this activity from its back button.
 */
public class UniGeneralSettingActivity extends BaseActivity {
    private static final String KEY_CONTAINER_ID = "uni_general_setting_container_id";

    private int mContainerId = View.NO_ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        if (savedInstanceState != null) {
            // A restored fragment is re-attached to the container id it was first added to, so the
            // frame must get that same id back. With no saved value, the View.NO_ID default falls
            // through to a fresh id.
            mContainerId = savedInstanceState.getInt(KEY_CONTAINER_ID, View.NO_ID);
        }
        if (mContainerId == View.NO_ID) {
            mContainerId = View.generateViewId();
        }
        container.setId(mContainerId);
        setContentView(container);
        // After a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), new GeneralSettingFragment())
                    .commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this, the next onCreate would generate a different id, and the restored fragment
        // would have no view to attach to.
        outState.putInt(KEY_CONTAINER_ID, mContainerId);
    }
}
