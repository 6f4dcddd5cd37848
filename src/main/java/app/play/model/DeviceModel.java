/*
 * RecordModelImpl answers both lookups from DeviceManager, where a cloud id is offset by
 * CLOUD_ID_BASE.
 */
package app.play.model;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;

/**
 * The devices a play presenter reads: a cloud device by its cloud id, any device by its id.
 */
public interface DeviceModel {
    DeviceEntity getCloudDevice(int cloudId);

    Device getDevice(int id);
}
