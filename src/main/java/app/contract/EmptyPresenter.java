/*
 * Marker presenter contract that declares no members beyond the common base presenter.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface EmptyPresenter extends IBasePresenter {
}
