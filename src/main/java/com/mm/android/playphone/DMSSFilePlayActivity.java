/*
 * Hosts a single FilePlayFragment in R.id.content, built from the intent's play_param bundle; the
 * view and presenter hooks are empty.
 */
package com.mm.android.playphone;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.mvp.BasePlayActivity;
import com.mm.android.playphone.pfile.FilePlayFragment;

/**
 * The recording player that the route "/DMSSPlayModule/activity/ DMSSFilePlayActivity" opens: it
 * plays what its "play_param" bundle names (a local file under "file_path", or the recording at
 * "pos" of a device's list).
 */
public class DMSSFilePlayActivity extends BasePlayActivity {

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
        // Skipped when the fragment manager has already restored a fragment after recreation, so
        // the player is not added twice.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content, FilePlayFragment.newInstance(getIntent().getBundleExtra("play_param")))
                    .commitAllowingStateLoss();
        }
    }
}
