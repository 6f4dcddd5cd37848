/*
 * Presenter contract whose only member hands the view a list of DeviceEntity objects.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface DevicesPresenter extends IBasePresenter {
    List<DeviceEntity> getDevices();
}
