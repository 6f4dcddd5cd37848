/*
 * View contract that shows two lists of DeviceNvrInfoBean, the second one for online entries, or
 * hides the list.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.DeviceNvrInfoBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface NvrListView extends IBaseView {
    void hideNvrList();

    void showNvrList(List<DeviceNvrInfoBean> nvrList, List<DeviceNvrInfoBean> onlineNvrList);
}
