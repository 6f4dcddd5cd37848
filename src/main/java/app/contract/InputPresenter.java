/*
 * Presenter contract that collects a name and a password, reports an integer type and saves the
 * input.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface InputPresenter extends IBasePresenter {
    int getType();

    void save();

    void setName(String name);

    void setPassword(String password);
}
