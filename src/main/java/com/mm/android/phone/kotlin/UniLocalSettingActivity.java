/*
 * Builds a one-switch settings page in code and binds it to the local data provider's
 * play-stream-size flag. The switch starts from isShowPlayStreamSize, and every toggle is written
 * straight back through setShowPlayStreamSize. The static showSwitchPage builder is shared with
 * the user experience screen, which passes its tip view through the varargs.
 */
package com.mm.android.phone.kotlin;

import android.app.Activity;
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
 * Settings kept on this phone only: whether live view still shows its video size tip (the local
 * data provider's flag that the tip was shown).
 */
public class UniLocalSettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The provider is read once for the switch's starting state. showSwitchPage sets that
        // state before attaching the listener, so the starting value is not written back.
        showSwitchPage(this, R.string.phone_local_setting_title, R.string.phone_local_setting_stream_size,
                Providers.getDMSSLocalDataProvider().isShowPlayStreamSize(), new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        Providers.getDMSSLocalDataProvider().setShowPlayStreamSize(isChecked);
                    }
                });
    }

    /**
     * Shows a page of one switch: a title bar whose back image closes the activity, the views
     * given as above (a tip), then the switch with its text, state and listener.
     */
    static void showSwitchPage(final Activity activity, int titleRes, int switchTextRes, boolean checked,
                               CompoundButton.OnCheckedChangeListener listener, View... above) {
        // Children are added top to bottom: the title bar, then the given views in argument order,
        // then the switch.
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout titleBar = new LinearLayout(activity);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        ImageView backView = new ImageView(activity);
        backView.setBackgroundResource(R.drawable.title_btn_back);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the activity that was passed in, which can be any caller of this builder
                // and not just this class.
                activity.finish();
            }
        });
        titleBar.addView(backView);
        TextView titleView = new TextView(activity);
        titleView.setText(titleRes);
        titleBar.addView(titleView);
        root.addView(titleBar);
        // With no extra views the varargs array is empty, and the loop adds nothing.
        for (View view : above) {
            root.addView(view);
        }

        CheckBox switchView = new CheckBox(activity);
        switchView.setText(switchTextRes);
        switchView.setChecked(checked);
        // The listener is attached after setChecked, so setting the starting state does not fire
        // it.
        switchView.setOnCheckedChangeListener(listener);
        root.addView(switchView);
        // Replaces the activity's whole content, so callers build nothing else on the page.
        activity.setContentView(root);
    }
}
