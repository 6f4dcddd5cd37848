/*
 * Presenter contract of setters and getters around rooms. It covers ArrayLists of AreaRoomBean and
 * Integer ids, a name and an index, int total, count and page getters, an enable flag, and a range
 * setter.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

public interface RoomPresenter extends IBasePresenter {
    int getRoomTotal();

    void setRooms(ArrayList<AreaRoomBean> rooms);

    /**
     * Takes count, full, disarm and fatal as four ints in that order.
     */
    void setRoomRange(int count, int full, int disarm, int fatal);

    ArrayList<AreaRoomBean> getRooms();

    /**
     * Uses the concrete ArrayList type for room ids, as getRoomIds does when returning them.
     */
    void setRoomIds(ArrayList<Integer> roomIds);

    ArrayList<Integer> getRoomIds();

    String getRoomName();

    void setRoomIndex(int index);

    void setRoomsEnabled(boolean isEnable);

    int getRoomIndex();

    int getRoomCount();

    int getRoomPage();

    void setRoomName(String roomName);
}
