/*
 * View contract that shows a list of AboutDSInfo entries, refreshes it, hides loading and hands
 * the current entries back to the presenter.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.doorbell.AboutDSInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface DsInfoView extends IBaseView {
    void hideLoading();

    void refreshList();

    void showDsInfo(ArrayList<AboutDSInfo> aboutDSInfos);

    List<AboutDSInfo> getDsInfos();
}
