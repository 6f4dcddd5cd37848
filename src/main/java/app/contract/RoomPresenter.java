package app.contract;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.ArrayList;

/**
 * Presenter contract that loads AreaRoomBean rooms, exposes them as a list, filters them by a
 * search string and records a selected room.
 */
public interface RoomPresenter extends IBasePresenter {
    ArrayList<AreaRoomBean> getRooms();

    void loadRooms();

    void selectRoom(AreaRoomBean area);

    void setSearch(String search);
}
