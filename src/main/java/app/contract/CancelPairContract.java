/*
 * Declares the single presenter call that cancels the hub's pairing, on top of the shared
 * IBasePresenter.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/** Cancelling the pairing the alarm hub has started. */
public interface CancelPairContract extends IBasePresenter {
    void cancelPair();
}
