/*
 * Hosts the motion area screen: it fills its content container with a DetectAreaFragment whose
 * arguments are the launching intent's extras, such as the channel id.
 */
package com.mm.android.playphone.area;

import android.os.Bundle;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.mvp.BasePlayActivity;

/**
 * The motion area screen that "/DMSSPlayModule/activity/ DetectAreaPlayActivity" (and the person
 * motion area route) opens for the channel under "channel_id".
 */
public class DetectAreaPlayActivity extends BasePlayActivity {

    @Override
    protected void initLayout() {
        setContentView(R.layout.contain_layout);
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // Adds the fragment only once; after recreation the fragment manager has already restored
        // it.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            DetectAreaFragment fragment = new DetectAreaFragment();
            // Missing extras become an empty bundle, which the presenter reads as no channel (-1).
            fragment.setArguments(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commitAllowingStateLoss();
        }
    }
}
