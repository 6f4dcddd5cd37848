/*
 * Presenter contract that takes a URL directly or from an Intent, reports validity and readiness
 * as booleans, and opens a page given a Context, a URL and a title.
 */
package app.contract;

import android.content.Context;
import android.content.Intent;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface OpenPresenter extends IBasePresenter {
    boolean isValid();

    boolean isReady();

    void handleIntent(Intent intent);

    void setUrl(String url);

    void openPage(Context context, String url, String title);
}
