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

import app.manager.Providers;

/**
 * Settings kept on this phone only: whether the player shows the stream size, stored by the
 * local data provider.
 */
public class UniLocalSettingActivity extends BaseActivity {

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
        titleView.setText(R.string.phone_local_setting_title);
        titleBar.addView(titleView);
        root.addView(titleBar);

        CheckBox streamSizeSwitch = new CheckBox(this);
        streamSizeSwitch.setText(R.string.phone_local_setting_stream_size);
        streamSizeSwitch.setChecked(Providers.getDMSSLocalDataProvider().isShowPlayStreamSize());
        streamSizeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Providers.getDMSSLocalDataProvider().setShowPlayStreamSize(isChecked);
            }
        });
        root.addView(streamSizeSwitch);
        setContentView(root);
    }
}
