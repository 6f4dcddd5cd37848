/*
 * View contract for a room list: loading on and off, a list to show or clear, an overview, and
 * select-all.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface RoomListView extends IBaseView {
    void hideRoomLoading();

    /**
     * Takes a boxed Boolean, which can be null, and a position index.
     */
    void setRoomFlag(Boolean simpleItemAnimator, int position);

    void showRoomList(List<AreaRoomBean> areaRoomBeans);

    void showRoomLoading();

    void clearRoomList();

    void showOverview();

    void setAllRooms(boolean selected);
}
