package com.mm.android.mobilecommon.entity.cloud;

import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;

import java.io.Serializable;
import java.util.List;

/** A part (detector, keypad, siren) of an alarm hub. */
public class AlarmPartEntity implements Serializable {
    private String sn;
    private List<ExternalSensorBean> externalSensorList;

    public String getSn() {
        return sn;
    }

    public List<ExternalSensorBean> getExternalSensorList() {
        return externalSensorList;
    }
}
