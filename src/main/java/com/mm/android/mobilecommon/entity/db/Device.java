package com.mm.android.mobilecommon.entity.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A device stored locally in the app database (ORMLite table "devices"). Instances also travel
 * between screens as Serializable extras and as JSON. Ids -1 and -2 mark placeholder rows that
 * are not real devices.
 */
@DatabaseTable(tableName = "devices")
public class Device implements Serializable {

    /**
     * Kind of relation passed to the cloud when one device is related to another.
     */
    public enum RelateType {
    }

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String ip;

    @DatabaseField
    private String uid;

    @DatabaseField
    private String deviceName;

    /** True for devices that came from the cloud account rather than being added locally. */
    @DatabaseField
    private boolean fromCloud;

    /** Selection state in device pickers; not stored in the database. */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public boolean isFromCloud() {
        return fromCloud;
    }

    public void setFromCloud(boolean fromCloud) {
        this.fromCloud = fromCloud;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
