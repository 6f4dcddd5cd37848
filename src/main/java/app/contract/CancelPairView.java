/*
 * View callback fired when a pairing cancel has completed, built on IBaseView.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

/** The pairing in progress, closed once its cancel is done. */
public interface CancelPairView extends IBaseView {
    void onCancelPairFinished();
}
