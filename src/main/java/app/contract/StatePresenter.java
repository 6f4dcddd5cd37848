package app.contract;

import android.content.Context;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Presenter contract whose single method checks a state against an application Context and returns
 * a boolean.
 */
public interface StatePresenter extends IBasePresenter {
    boolean checkState(Context appContext);
}
