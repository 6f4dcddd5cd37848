package com.mm.android.mobilecommon.cloud.db.dao;

import android.content.Context;

import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;

import java.util.ArrayList;
import java.util.List;

/** The parts of the account's alarm hubs as the phone last loaded them. */
public class AlarmPartDao {
    private final Context context;

    private AlarmPartDao(Context context) {
        this.context = context;
    }

    public static AlarmPartDao getInstance(Context context, String account) {
        return new AlarmPartDao(context);
    }

    public List<AlarmPartEntity> getArcDeviceGateWayPartsByDeviceSn(String deviceSn) {
        return new ArrayList<>();
    }
}
