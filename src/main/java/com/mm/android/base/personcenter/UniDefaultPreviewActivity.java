/*
 * onCreate builds the screen in code: a title over a RadioGroup with one button per entry of the
 * three parallel arrays. The stored value pre-checks its button, and the change listener maps the
 * checked id back to a value through the same index.
 */
package com.mm.android.base.personcenter;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.base.BaseActivity;

import app.manager.Providers;
import app.module.DMSSLocalDataProvider;

/**
 * Picks the page the app shows first (home -1, live view 0, door 3, alarm 4) from general
 * settings; the choice is stored at once and the screen closes.
 */
public class UniDefaultPreviewActivity extends BaseActivity {
    /**
     * TYPES, IDS and LABELS are read by the same index i (stored value, button id, label), so they
     * must keep the same length and order.
     */
    private static final int[] TYPES = {-1, 0, 3, 4};
    private static final int[] IDS = {R.id.default_preview_home, R.id.default_preview_live, R.id.default_preview_door, R.id.default_preview_alarm};
    private static final int[] LABELS = {R.string.bottom_bar_index, R.string.home_menu_preview, R.string.home_menu_door, R.string.home_menu_alarm};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final DMSSLocalDataProvider localData = Providers.getDMSSLocalDataProvider();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.default_preview_title);
        title.setTextSize(18);
        root.addView(title);
        RadioGroup group = new RadioGroup(this);
        // If the stored value matches none of TYPES, no button starts checked.
        int current = localData.getDefaultPreviewType();
        for (int i = 0; i < TYPES.length; i++) {
            RadioButton button = new RadioButton(this);
            button.setId(IDS[i]);
            button.setText(LABELS[i]);
            group.addView(button);
            // The initial check happens before the listener is attached, so it neither stores a
            // value nor closes the screen.
            if (TYPES[i] == current) {
                group.check(IDS[i]);
            }
        }
        // RadioGroup reports only a change, so tapping the already checked button leaves the
        // screen open; any other tap stores its value and closes the screen.
        group.setOnCheckedChangeListener((g, checkedId) -> {
            for (int i = 0; i < IDS.length; i++) {
                if (IDS[i] == checkedId) {
                    localData.setDefaultPreviewType(TYPES[i]);
                }
            }
            finish();
        });
        root.addView(group);
        setContentView(root);
    }
}
