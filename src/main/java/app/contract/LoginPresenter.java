/*
 * Presenter contract that checks a permission against a Context and returns the result, handles an
 * incoming Intent, and reacts to the screen starting.
 */
package app.contract;

import android.content.Context;
import android.content.Intent;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface LoginPresenter extends IBasePresenter {
    boolean checkPermission(Context context);

    void handleIntent(Intent intent);

    void onStart();
}
