/*
 * View contract for a search screen: it shows found DeviceSearchInfo entries, an empty state, an
 * integer error code, loading and progress, and dismisses a dialog.
 */
package app.contract;

import com.mm.android.deviceaddbase.bean.DeviceSearchInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DeviceSearchView extends IBaseView {
    void dismissDialog();

    void setProgress(int progress);

    void showDevices(List<DeviceSearchInfo> list);

    void showEmptyView();

    void showErrorCode(int errorCode);

    void showLoading();
}
