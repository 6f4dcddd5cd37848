/*
 * Presenter contract that is fed each frame as raw bytes and as a Bitmap, takes a step index, and
 * has pause and stop hooks.
 */
package app.contract;

import android.graphics.Bitmap;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface FramePresenter extends IBasePresenter {
    void onFrame(byte[] bitmapBytes, Bitmap bitmap);

    void onPause();

    void onStop();

    void setStep(int index);
}
