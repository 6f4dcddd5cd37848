/*
 * Presenter contract that logs in with username, password and server strings, submits, and resets
 * the form.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface LoginActionPresenter extends IBasePresenter {
    void login(String username,String password,String server);

    void onSubmit();

    void reset();
}
