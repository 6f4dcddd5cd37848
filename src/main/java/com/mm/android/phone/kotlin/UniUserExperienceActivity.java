package com.mm.android.phone.kotlin;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(this);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        ImageView backView = new ImageView(this);
        backView.setBackgroundResource(R.drawable.title_btn_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.addView(backView);
        TextView titleView = new TextView(this);
        titleView.setText(R.string.phone_user_experience_title);
        titleBar.addView(titleView);
        root.addView(titleBar);

        TextView tipView = new TextView(this);
        tipView.setText(R.string.phone_user_experience_tip);
        root.addView(tipView);

        CheckBox joinSwitch = new CheckBox(this);
        joinSwitch.setText(R.string.phone_user_experience_join);
        joinSwitch.setChecked(SharePreferenceEngine.getPrivacyStatus(this));
        joinSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharePreferenceEngine.setPrivacyStatus(UniUserExperienceActivity.this, isChecked);
            }
        });
        root.addView(joinSwitch);
        setContentView(root);
    }
}
