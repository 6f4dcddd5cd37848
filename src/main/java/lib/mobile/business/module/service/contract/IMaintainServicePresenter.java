/*
 * The presenter side of the maintain-service screen: a single request call, answered later through
 * IMaintainServiceView.
 */
package lib.mobile.business.module.service.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * Loads the maintain-service list for IMaintainServiceView.
 */
public interface IMaintainServicePresenter extends IBasePresenter {
    void requestMaintainServiceInfo();
}
