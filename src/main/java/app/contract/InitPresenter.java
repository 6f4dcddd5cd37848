/*
 * Presenter contract that starts initialisation with an application Context and can cancel it.
 */
package app.contract;

import android.content.Context;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface InitPresenter extends IBasePresenter {
    void cancel();

    void init(Context appContext);
}
