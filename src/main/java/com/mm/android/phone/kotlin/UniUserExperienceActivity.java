/*
 * Reuses the one-switch page builder of UniLocalSettingActivity, with a tip text above the switch,
 * bound to the privacy status kept by SharePreferenceEngine. The switch starts from
 * getPrivacyStatus, and each toggle is saved at once with setPrivacyStatus.
 */
package com.mm.android.phone.kotlin;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;
import com.mm.android.mobilecommon.utils.SharePreferenceEngine;

/**
 * Explains the user experience improvement plan and lets the user join or leave it; the choice
 * is the same one the privacy page shows.
 */
public class UniUserExperienceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passed as the trailing vararg, so the tip sits between the title bar and the switch.
        TextView tipView = new TextView(this);
        tipView.setText(R.string.phone_user_experience_tip);
        UniLocalSettingActivity.showSwitchPage(this, R.string.phone_user_experience_title, R.string.phone_user_experience_join,
                SharePreferenceEngine.getPrivacyStatus(this), new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        SharePreferenceEngine.setPrivacyStatus(UniUserExperienceActivity.this, isChecked);
                    }
                }, tipView);
    }
}
