/*
 * Reads the Device from the intent twice: once to title the screen with its name and a back
 * action, and once to fill the content area. The content is a DeviceVtoAreaFragment whose
 * arguments hold the device's cloud entity. getTalkPresenter reaches through that fragment, so
 * callers outside it can get the presenter that runs the talk.
 */
package com.mm.android.playmodule.preview.p_vth.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.playmodule.preview.p_vth.VthAreaPresenter;
import com.mm.android.playmodule.preview.p_vth.fragment.DeviceVtoAreaFragment;

import app.res.PlaybackIcons;

/**
 * The indoor monitor's (door station, cloud type 19) screen that "/playModule/activity/VthHomeActivity"
 * opens for the Device under AppConstant.DEVICE: its name and the list of its door stations.
 */
public class VTHHomeActivity<T extends IBasePresenter> extends BaseMvpActivity<T> {

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_vth_home);
    }

    /**
     * No presenter of its own; the door station logic runs in the fragment's VthAreaPresenter.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        Device device = (Device) getIntent().getSerializableExtra(AppConstant.DEVICE);
        CommonTitle title = findViewById(R.id.title);
        title.setIconLeft(PlaybackIcons.common_nav_back_n);
        // A missing device leaves the title empty rather than failing.
        title.setTitleTextCenter(device == null ? "" : device.getDeviceName());
        title.setOnTitleClickListener(which -> {
            // Only click code 0 finishes the screen; other codes are ignored.
            if (which == 0) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        Device device = (Device) getIntent().getSerializableExtra(AppConstant.DEVICE);
        // The fragment is added only once. After recreation the fragment manager already holds one
        // in R.id.content, and with no device nothing is added at all.
        if (device != null && getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            Bundle args = new Bundle();
            args.putSerializable(AppConstant.BUNDLE_KEY, device.getCloudDevice());
            Fragment fragment = new DeviceVtoAreaFragment();
            fragment.setArguments(args);
            // commitAllowingStateLoss lets the transaction run even after state was saved, at the
            // cost of losing it if the activity is then restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
        }
    }

    /** The talk going on from this screen: its door station list's. */
    public VthAreaPresenter<?, ?> getTalkPresenter() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        // Null when the content area holds no DeviceVtoAreaFragment, for example before the commit
        // in initData has run.
        return fragment instanceof DeviceVtoAreaFragment ? ((DeviceVtoAreaFragment) fragment).getVthPresenter() : null;
    }
}
