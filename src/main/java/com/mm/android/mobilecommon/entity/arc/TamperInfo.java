/*
 * Holds an external sensor's tamper setting; the switch and type can be read back, but the status
 * can only be set.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

/** An external sensor's tamper detection: on/off, its type and its state. */
public class TamperInfo implements Serializable {
    private boolean enable;
    private String type;
    /**
     * An int that is only written here; nothing checks its range.
     */
    private int status;

    public boolean getEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
