/*
 * Looks devices up in DeviceManager and lists a device's recordings. Each query logs in through
 * INetSDK, runs once and logs out again, so no session is kept between calls. Cloud devices are
 * stored under DeviceManager.CLOUD_ID_BASE plus their cloud id. A cloud device's user and password
 * come from its cloud record, not from the local one.
 */
package app.play.core.module.mvp.model;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_RECORDFILE_INFO;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * Devices from the device store; recordings through the device SDK, logged in with the device's
 * user and password (a cloud device's from its cloud record).
 */
public class RecordModelImpl implements RecordModel {

    @Override
    public DeviceEntity getCloudDevice(int cloudId) {
        // A cloud id of 5 is looked up as CLOUD_ID_BASE + 5; a missing device gives null.
        Device device = DeviceManager.instance().getDeviceByID(DeviceManager.CLOUD_ID_BASE + cloudId);
        return device == null ? null : device.getCloudDevice();
    }

    @Override
    public Device getDevice(int id) {
        return DeviceManager.instance().getDeviceByID(id);
    }

    @Override
    public List<NET_RECORDFILE_INFO> queryRecordFiles(Device device, int channel, int recordType, long begin, long end, boolean byP2p) {
        // Returned as it stands on a null device or a failed login, so callers always get a list
        // and never null.
        List<NET_RECORDFILE_INFO> files = new ArrayList<>();
        if (device == null) {
            return files;
        }
        DeviceEntity cloud = device.getCloudDevice();
        String user = cloud != null ? cloud.getUserName() : device.getUserName();
        String password = cloud != null ? cloud.getPassWord() : device.getPassWord();
        // By P2P the login uses the serial uid with port 0, otherwise the IP and port; a handle of
        // 0 means the login failed.
        long login = byP2p ? INetSDK.LoginEx2(device.getUid(), 0, user, password)
                : INetSDK.LoginEx2(device.getIp(), device.getPort(), user, password);
        if (login != 0) {
            try {
                INetSDK.QueryRecordFile(login, channel, recordType, begin, end, files);
            } finally {
                // Runs even when the query throws, so no login handle is left open.
                INetSDK.Logout(login);
            }
        }
        return files;
    }
}
