package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceSearchResultTypeBean;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeSearchBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 * The device search screen: shows the remembered searches, or the results of one search by type.
 */
public interface HomeDeviceSearchView extends IBaseView {
    /** Null or empty when nothing is remembered. */
    void showSearchHistory(List<HomeSearchBean> beanList);

    /** Empty when nothing matched. */
    void showResultTypes(List<HomeDeviceSearchResultTypeBean> resultTypeBeanList);
}
