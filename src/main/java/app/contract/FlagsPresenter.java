/*
 * Presenter contract that takes success and failure flags together and has close and hide actions.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface FlagsPresenter extends IBasePresenter {
    void close();

    void hide();

    void setFlags(boolean isSuccess, boolean isFailure);
}
