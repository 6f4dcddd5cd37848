package com.mm.android.playphone;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.mvp.BasePlayActivity;

import app.manager.Providers;

/**
 * The play screen that the route "/DMSSPlayModule/activity/ PlayActivity" opens: it shows the play
 * provider's parent fragment for the "play_param" bundle and the "play_type" (AppDefine.PlayType).
 */
public class PlayActivity extends BasePlayActivity {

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
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content, Providers.getDMSSPlayCompatibleProvider()
                    .getPlayParentFragment(getIntent().getBundleExtra("play_param"), getIntent().getIntExtra("play_type", 0)))
                    .commitAllowingStateLoss();
        }
    }
}
