/*
 * Presenter contract that supplies account and password strings and moves the flow on through
 * next.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface AccountPresenter extends IBasePresenter {
    String getAccount();

    String getPwd();

    void next();
}
