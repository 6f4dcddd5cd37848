/*
 * View contract for area rooms covering loading, empty, shown, hidden and refreshed states, plus
 * enabled and selected flags.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface AreaRoomView3 extends IBaseView {
    void hideAreaRooms();

    void refreshAreaRooms();

    void setRoomEnabled(boolean enabled);

    /**
     * selected is a boxed Boolean, so its type admits null, and it travels with an int areaId.
     */
    void setRoomSelected(Boolean selected, int areaId);

    void showAreaEmpty();

    void showAreaLoading();

    void showAreaRooms(List<AreaRoomBean> areaRoomBeans);
}
