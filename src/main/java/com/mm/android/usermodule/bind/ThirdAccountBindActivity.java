/*
 * Its only job is to place step 1 in the container.
 */
package com.mm.android.usermodule.bind;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;

/**
 * Hosts the three steps of binding an email or phone number to the signed-in third-party account,
 * step 1 first. The extras (USER_VERIFICATION_TYPE, USER_VERIFICATION_PARAMETER_COUNTRYS) become
 * step 1's arguments, which hands them on.
 */
public class ThirdAccountBindActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.comment);
        setContentView(container);
        // Skipped on recreation, because the FragmentManager restores step 1 and the steps above
        // it.
        if (savedInstanceState == null) {
            ThirdAccountBindStep1Fragment<ThirdAccountPresenter> step1 = new ThirdAccountBindStep1Fragment<>();
            Bundle extras = getIntent().getExtras();
            // With no extras an empty Bundle is used, so step 1 always has arguments to read and
            // hand on.
            step1.setArguments(extras == null ? new Bundle() : extras);
            // On the back stack, so each step's back pops to the one before and step 1's closes the screen.
            getSupportFragmentManager().beginTransaction().add(R.id.comment, step1).addToBackStack(null).commit();
        }
    }
}
