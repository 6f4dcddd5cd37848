/*
 * Hands out the stored alarm-hub parts of a device by reading them from DbManager's shared
 * instance, using the context kept when the instance was built.
 */
package com.mm.android.mobilecommon.cloud.db.dao;

import android.content.Context;

import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.db.DbManager;

import java.util.List;

/** The parts of the account's alarm hubs as the detector lists last loaded them (DbManager's cache). */
public class AlarmPartDao {
    private final Context context;

    private AlarmPartDao(Context context) {
        this.context = context;
    }

    /**
     * Each call builds a new instance around the context alone.
     */
    public static AlarmPartDao getInstance(Context context, String account) {
        return new AlarmPartDao(context);
    }

    /**
     * Returns whatever DbManager holds for this serial number; nothing is filtered here.
     */
    public List<AlarmPartEntity> getArcDeviceGateWayPartsByDeviceSn(String deviceSn) {
        return DbManager.getInstance().getAlarmParts(context, deviceSn);
    }
}
