/*
 * Device provider mostly keyed by a device id string. It has synchronous getters and setters for
 * alias, name, type, entity, note and online state, plus two void refresh calls whose only route
 * back to the caller is the Handler they take.
 */
package app.device;

import android.os.Handler;

import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.entity.UniDeviceInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;

public interface DeviceService<T extends UniDeviceInfo> extends IBaseProvider {
    /**
     * Takes no argument and declares BusinessException, unlike the id-keyed calls below it.
     */
    boolean checkDeviceState() throws BusinessException;

    boolean hasDevice(String deviceId);

    /**
     * Void and takes a Handler, so any outcome reaches the caller only as a message;
     * requestDeviceSync below has the same shape.
     */
    void refreshDevice(String deviceId, boolean force, Handler handler);

    boolean isSupportedDevice(UniDeviceInfo listItem);

    void setDeviceName(String deviceId, String newName);

    String getDeviceAlias(String deviceId);

    int getDeviceType(String deviceId);

    DeviceEntity getDeviceEntity(String deviceId);

    boolean isDeviceOnline(String deviceId);

    void updateDeviceNote(String deviceId, String note);

    void requestDeviceSync(String deviceId, boolean refreshNeed, Handler handler);

    /** The screen that shows one part of an alarm hub (extras: device, device_part, allAreaDatas). */
    Class getArcPartDetailActivityClass();
}
