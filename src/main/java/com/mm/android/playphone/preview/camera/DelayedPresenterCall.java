/*
 * Runnable that SirenSwitchListener posts after its confirmation dialog closes; when run, it casts
 * the fragment's presenter to PlaybackPresenter and calls switchSiren with the stored channel and
 * enabled flag.
 */
package com.mm.android.playphone.preview.camera;

import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter;
import com.mm.android.playphone.preview.camera.MessagePlayBackAndPreviewFragment.SirenSwitchListener;

class DelayedPresenterCall implements Runnable {
    final SirenSwitchListener switchListener;

    DelayedPresenterCall(SirenSwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    @Override
    public void run() {
        ((PlaybackPresenter)(switchListener.fragment).mPresenter).switchSiren(switchListener.channel, switchListener.enabled);
    }
}
