/*
 * Immutable value that pairs an area bean with an int action code.
 */
package app.module.device.common.event.arc.area;

import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;

/** An area of an alarm hub was created (action 0), renamed (1) or deleted (-1). */
public class AreaRoomEvent {
    private final AreaRoomBean areaRoom;
    /**
     * Stored as given; nothing checks that it is 0, 1 or -1.
     */
    private final int action;

    public AreaRoomEvent(AreaRoomBean areaRoom, int action) {
        this.areaRoom = areaRoom;
        this.action = action;
    }

    public AreaRoomBean getAreaRoom() {
        return areaRoom;
    }

    public int getAction() {
        return action;
    }
}
