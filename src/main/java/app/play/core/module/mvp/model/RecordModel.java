package app.play.core.module.mvp.model;

import com.company.NetSDK.NET_RECORDFILE_INFO;
import com.mm.android.mobilecommon.entity.db.Device;

import java.util.List;

import app.play.model.DeviceModel;

/**
 * The recordings a device holds. byP2p reaches the device by serial number through the cloud
 * (PaaS devices), else by its address and port.
 */
public interface RecordModel extends DeviceModel {
    /**
     * The recordings of channel of recordType (-1: any) overlapping begin to end (ms), oldest
     * first; empty when the device cannot be reached.
     */
    List<NET_RECORDFILE_INFO> queryRecordFiles(Device device, int channel, int recordType, long begin, long end, boolean byP2p);
}
