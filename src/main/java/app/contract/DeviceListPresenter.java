/*
 * Presenter contract that supplies a title string and a refresh action for a device list.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceListPresenter extends IBasePresenter {
    String getTitle();

    void refresh();
}
