/*
 * Presenter contract built around one DeviceEntity, with a settable integer index, a selected
 * flag, and separate load and refresh actions.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DevicePresenter extends IBasePresenter {
    DeviceEntity getDevice();

    int getIndex();

    boolean isSelected();

    void onLoad();

    void onRefresh();

    void setIndex(int index);
}
