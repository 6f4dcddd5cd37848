/*
 * Shows a one-time guide screen. The back key is disabled, so only the button closes it, and
 * `SplashActivity` then moves on to country selection via request code 10.
 */
package com.mm.android.base.devicemain;

import android.view.View;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.mvp.BaseMvpActivity;

public class SplashGuideActivity extends BaseMvpActivity implements View.OnClickListener {
    @Override 
    protected void initData() {
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.splash_guide);
    }

    @Override
    protected void initPresenter() {
    }

    @Override 
    protected void initView() {
        findViewById(R.id.click_into_btn).setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.click_into_btn) {
            finish();
        }
    }
}
