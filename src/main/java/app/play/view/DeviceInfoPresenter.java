/*
 * Presenter contract with one extra call that accepts a DeviceEntity.
 */
package app.play.view;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceInfoPresenter extends IBasePresenter {
    void loadDeviceEntity(DeviceEntity deviceEntity);
}
