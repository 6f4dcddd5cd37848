/*
 * Hosts the fragment that the DMSS play provider builds from the intent. The screen orientation is
 * set from orientation events that arrive through onMessageEvent. The OrientationWatcher is
 * created on the first resume, enabled in every onResume and disabled in onPause.
 */
package com.mm.android.playphone;

import android.hardware.SensorManager;

import com.mm.android.MVSPROPlus.R;
import com.mm.android.mobilecommon.eventbus.event.BaseEvent;
import com.mm.android.mobilecommon.mvp.BasePlayActivity;

import app.event.ActionEvent;
import app.manager.Providers;
import app.playcontrol.OrientationWatcher;

/**
 * The play screen that the route "/DMSSPlayModule/activity/ PlayActivity" opens: it shows the play
 * provider's parent fragment for the "play_param" bundle and the "play_type" (AppDefine.PlayType).
 * While it is in front it turns with the phone (OrientationWatcher).
 */
public class PlayActivity extends BasePlayActivity {
    private OrientationWatcher orientationWatcher;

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
    protected void onResume() {
        super.onResume();
        // Created lazily and kept across pauses, so one watcher serves every resume.
        if (orientationWatcher == null) {
            orientationWatcher = new OrientationWatcher(this, SensorManager.SENSOR_DELAY_NORMAL);
        }
        orientationWatcher.enable();
    }

    @Override
    protected void onPause() {
        // Disabled before super.onPause, so the watcher stops while the screen is not in front.
        orientationWatcher.disable();
        super.onPause();
    }

    @Override
    public void onMessageEvent(BaseEvent event) {
        super.onMessageEvent(event);
        // Only an ActionEvent with the orientationChangedEvent code applies. The value under
        // requestedOrientation goes straight to setRequestedOrientation, and 0 is used if the key
        // is absent.
        if (event instanceof ActionEvent && ActionEvent.orientationChangedEvent.equals(event.getCode())) {
            setRequestedOrientation(((ActionEvent) event).getBundle().getInt("requestedOrientation"));
        }
    }

    @Override
    protected void initData() {
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            // A missing play_type defaults to 0; the check above keeps a restored fragment from
            // being replaced.
            getSupportFragmentManager().beginTransaction().replace(R.id.content, Providers.getDMSSPlayCompatibleProvider()
                    .getPlayParentFragment(getIntent().getBundleExtra("play_param"), getIntent().getIntExtra("play_type", 0)))
                    .commitAllowingStateLoss();
        }
    }
}
