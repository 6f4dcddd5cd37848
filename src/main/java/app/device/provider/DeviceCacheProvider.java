/*
 * Answers device list and lookup queries from the per-account DeviceDao store. Every call goes
 * through dao(), which pairs the context set by init (or the app provider's context before init)
 * with the account name read from Providers. The list getters all funnel into query, which walks
 * the full stored list once, filters on DeviceManager.typeOf and the shared flag, and converts
 * each match with toInfo. Single lookups go by serial number, and getDeviceInfoBySnCode throws
 * BusinessException with ERROR_NO_DEVICE when the serial is missing.
 */
package app.device.provider;

import android.content.Context;

import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.UniDeviceInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.ArrayList;
import java.util.List;

import app.device.DeviceQuery;
import app.manager.Providers;

/**
 * DeviceQuery over the cloud devices stored for the signed-in account (DeviceDao). Devices come
 * back as UniDeviceInfo: serial number, name, cloud type and share state. onlyOwn leaves out the
 * devices other users shared to this account, unless includeShared brings them back.
 */
public class DeviceCacheProvider implements DeviceQuery<DeviceEntity> {
    /** BusinessException code of a device that is not in the store. */
    public static final int ERROR_NO_DEVICE = 3001;
    /**
     * Application context from init. It stays null until init runs, and dao() falls back to the
     * app provider's context while it is null.
     */
    private Context context;

    @Override
    public void init(Context context) {
        // Keeping the application context rather than the one passed in avoids holding on to an
        // Activity after it has gone.
        this.context = context.getApplicationContext();
    }

    @Override
    public void uninit() {
    }

    @Override
    public boolean isChildExist(String snCode) {
        return dao().getDeviceBySN(snCode) != null;
    }

    @Override
    public List<UniDeviceInfo> getAllDevices(boolean onlyOwn, boolean includeShared) {
        // Passing -1 turns off the type check in query, so every stored device goes on to the
        // shared check.
        return query(-1, onlyOwn, includeShared);
    }

    @Override
    public DeviceEntity getDeviceInfoBySnCode(String snCode) throws BusinessException {
        DeviceEntity device = dao().getDeviceBySN(snCode);
        if (device == null) {
            // A missing device throws rather than returning null. DeviceProvider reports its own
            // missing-device failures with the same code.
            throw new BusinessException(ERROR_NO_DEVICE);
        }
        return device;
    }

    @Override
    public List<UniDeviceInfo> getCCTVDevices(boolean onlyOwn, boolean includeShared) {
        // The type getters differ only in the number passed to query (0 here, 4 for door access, 1
        // for DB, 2 for box). Each number must equal what DeviceManager.typeOf returns for that
        // kind of device, or the list comes back empty.
        return query(0, onlyOwn, includeShared);
    }

    @Override
    public List<UniDeviceInfo> getDoorAccessDevices(boolean onlyOwn, boolean includeShared) {
        return query(4, onlyOwn, includeShared);
    }

    @Override
    public List<UniDeviceInfo> getDBDevices(boolean onlyOwn, boolean includeShared) {
        return query(1, onlyOwn, includeShared);
    }

    @Override
    public List<UniDeviceInfo> getBoxDevices(boolean onlyOwn, boolean includeShared) {
        return query(2, onlyOwn, includeShared);
    }

    /**
     * Only cameras and recorders that the account owns can be moved onto a Wi-Fi hotspot.
     */
    @Override
    public boolean isCanLinkAp(UniDeviceInfo uniDeviceInfo) {
        // A null argument or a share state of 1 returns false before the store is read. After that
        // the stored entity decides, not the passed info: a serial missing from the store also
        // gives false, and only a typeOf result of 0 gives true.
        if (uniDeviceInfo == null || uniDeviceInfo.getShareState() == 1) {
            return false;
        }
        DeviceEntity device = dao().getDeviceBySN(uniDeviceInfo.getSnCode());
        return device != null && DeviceManager.typeOf(device) == 0;
    }

    /** type -1 takes every type. */
    private List<UniDeviceInfo> query(int type, boolean onlyOwn, boolean includeShared) {
        List<UniDeviceInfo> result = new ArrayList<>();
        for (DeviceEntity device : dao().getALLDeviceList()) {
            // Example: with type 4, a device whose typeOf is 0 is skipped. With -1, no device is
            // skipped at this step.
            if (type != -1 && DeviceManager.typeOf(device) != type) {
                continue;
            }
            // A shared device is dropped only when onlyOwn is true and includeShared is false.
            // onlyOwn=false keeps shared devices whatever includeShared says, and onlyOwn=true
            // with includeShared=true keeps them as well.
            if (device.getIsShared() == 1 && onlyOwn && !includeShared) {
                continue;
            }
            result.add(toInfo(device));
        }
        return result;
    }

    /**
     * Copies only the serial number, name, device type and shared flag. It is package-private, so
     * other classes in this package can reuse the same mapping.
     */
    static UniDeviceInfo toInfo(DeviceEntity device) {
        UniDeviceInfo info = new UniDeviceInfo();
        info.setSnCode(device.getSn());
        info.setName(device.getDeviceName());
        info.setDeviceType(device.getDeviceType());
        info.setShareState(device.getIsShared());
        return info;
    }

    private DeviceDao dao() {
        // The context and account name are resolved again on every call, so each query uses
        // whatever account name the provider returns at that moment.
        Context appContext = context != null ? context : Providers.getAppProvider().getAppContext();
        return DeviceDao.getInstance(appContext, Providers.getApiAccountCustomProvider().getUsername(3));
    }
}
