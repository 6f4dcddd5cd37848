package com.mm.android.mobilecommon.entity.cloud;

import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;

import java.io.Serializable;
import java.util.List;

/** A part (detector, keypad, siren) of an alarm hub. */
public class AlarmPartEntity implements Serializable {
    private String sn;
    /** The part's kind ("AlarmBell", "LEDKeypad", "PIRCam", ...). */
    private String type;
    private List<ExternalSensorBean> externalSensorList;

    public String getSn() {
        return sn;
    }

    public String getType() {
        return type;
    }

    public List<ExternalSensorBean> getExternalSensorList() {
        return externalSensorList;
    }
}
