package app.device.provider;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.UniDeviceInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;

import app.device.DeviceService;
import app.manager.Providers;

/**
 * DeviceService over the cloud devices stored for the signed-in account (DeviceDao), by serial
 * number. Handler results arrive as what 1 with the stored DeviceEntity, or what 2 with a
 * BusinessException when the device is not stored.
 */
public class DeviceProvider implements DeviceService<UniDeviceInfo> {
    private Context context;

    @Override
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void uninit() {
    }

    /**
     * True when every stored device is online; throws when the store holds no device.
     */
    @Override
    public boolean checkDeviceState() throws BusinessException {
        boolean allOnline = true;
        int count = 0;
        for (DeviceEntity device : dao().getALLDeviceList()) {
            count++;
            allOnline &= "true".equalsIgnoreCase(device.getIsOnline());
        }
        if (count == 0) {
            throw new BusinessException(DeviceCacheProvider.ERROR_NO_DEVICE);
        }
        return allOnline;
    }

    @Override
    public boolean hasDevice(String deviceId) {
        return dao().getDeviceBySN(deviceId) != null;
    }

    @Override
    public void refreshDevice(String deviceId, boolean force, Handler handler) {
        reply(deviceId, handler);
    }

    @Override
    public boolean isSupportedDevice(UniDeviceInfo listItem) {
        return listItem != null && listItem.getSnCode() != null && hasDevice(listItem.getSnCode());
    }

    @Override
    public void setDeviceName(String deviceId, String newName) {
        DeviceEntity device = dao().getDeviceBySN(deviceId);
        if (device != null) {
            device.setDeviceName(newName);
            dao().saveDevice(device);
        }
    }

    @Override
    public String getDeviceAlias(String deviceId) {
        DeviceEntity device = dao().getDeviceBySN(deviceId);
        return device == null ? "" : device.getDeviceName();
    }

    /** -1 for a device that is not stored. */
    @Override
    public int getDeviceType(String deviceId) {
        DeviceEntity device = dao().getDeviceBySN(deviceId);
        return device == null ? -1 : device.getDeviceType();
    }

    @Override
    public DeviceEntity getDeviceEntity(String deviceId) {
        return dao().getDeviceBySN(deviceId);
    }

    @Override
    public boolean isDeviceOnline(String deviceId) {
        DeviceEntity device = dao().getDeviceBySN(deviceId);
        return device != null && "true".equalsIgnoreCase(device.getIsOnline());
    }

    /**
     * The store keeps no notes, so the note goes on as the device's shown name.
     */
    @Override
    public void updateDeviceNote(String deviceId, String note) {
        setDeviceName(deviceId, note);
    }

    @Override
    public void requestDeviceSync(String deviceId, boolean refreshNeed, Handler handler) {
        reply(deviceId, handler);
    }

    private void reply(String deviceId, Handler handler) {
        if (handler == null) {
            return;
        }
        DeviceEntity device = dao().getDeviceBySN(deviceId);
        Message message = device != null ? handler.obtainMessage(1, device)
                : handler.obtainMessage(2, new BusinessException(DeviceCacheProvider.ERROR_NO_DEVICE));
        handler.sendMessage(message);
    }

    private DeviceDao dao() {
        Context appContext = context != null ? context : Providers.getAppProvider().getAppContext();
        return DeviceDao.getInstance(appContext, Providers.getApiAccountCustomProvider().getUsername(3));
    }

    /** The part detail screen (ArcPartEditActivity2) is not in the build yet: none. */
    @Override
    public Class getArcPartDetailActivityClass() {
        return null;
    }
}
