/*
 * PlayPresenter implements this by applying the rate to its window's controller and to its view.
 */
package com.mm.android.playmodule.mvp.presenter;

/**
 * Playback speed control as the speed picker sees it; rate 1 is normal speed.
 */
public interface PlaySpeedPresenter {
    void setPlayRate(float rate);

    float getPlayRate();
}
