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
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        // After a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(container.getId(), new GeneralSettingFragment())
                    .commit();
        }
    }
}
