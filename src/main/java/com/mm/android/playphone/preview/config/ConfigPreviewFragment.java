package com.mm.android.playphone.preview.config;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.base.BaseFragment;
import com.mm.android.mobilecommon.entity.db.Device;

/**
 * Live view shown while a device channel is being configured ("device" and "channel_id" in the arguments).
 * The channel plays while the screen is started.
 */
public class ConfigPreviewFragment extends BaseFragment {
    private PlayWindow playWindow;
    private String title;

    public static ConfigPreviewFragment newInstance(Bundle bundle) {
        ConfigPreviewFragment fragment = new ConfigPreviewFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        Object device = args == null ? null : args.getSerializable("device");
        title = (device instanceof Device ? ((Device) device).getIp() + " " : "")
                + "CH" + ((args == null ? 0 : args.getInt("channel_id")) + 1);
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        TextView titleView = new TextView(inflater.getContext());
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        playWindow = new PlayWindow(inflater.getContext());
        root.addView(playWindow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        playWindow.play(0, title);
    }

    @Override
    public void onStop() {
        playWindow.stop(0);
        super.onStop();
    }
}
