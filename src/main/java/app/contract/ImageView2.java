/*
 * View contract that shows a full Bitmap or a thumbnail, hides the image, and reflects an open or
 * closed switch state.
 */
package app.contract;

import android.graphics.Bitmap;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ImageView2 extends IBaseView {
    void hideImage();

    void showImage(Bitmap bitmap);

    void showSwitch(boolean isOpen);

    void showThumb(Bitmap thumb);
}
