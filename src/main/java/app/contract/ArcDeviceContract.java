/*
 * Presenter half of hub choice: addDevice takes one DeviceEntity, the same type the view receives
 * in showArcDevices.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

/** Choosing the alarm hub a detector is paired with. */
public interface ArcDeviceContract extends IBasePresenter {
    void loadArcDevices();

    void addDevice(DeviceEntity hub);
}
