/*
 * The screen receives the outcome of the request through exactly one of two callbacks, each
 * delivered on the main thread.
 */
package lib.mobile.business.module.service.contract;

import com.mm.android.mobilecommon.entity.MaintainServiceInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 * Screen showing the maintain-service (operator) list.
 */
public interface IMaintainServiceView extends IBaseView {
    /**
     * The list passed in is a fresh copy made by the presenter, so the view may keep it or change
     * it.
     */
    void onGetMaintainServiceSuccess(List<MaintainServiceInfo> datas);

    void onGetMaintainServiceFailed();
}
