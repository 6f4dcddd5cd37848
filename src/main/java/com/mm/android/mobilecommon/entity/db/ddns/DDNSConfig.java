/*
 * Holds one DDNS service entry of a device as an ORMLite row of ddns_configs, keyed only by its
 * generated id, while deviceSn ties it to a device. Every field is a column with a plain getter
 * and setter. Nothing here keeps one row per device or a single enabled entry; that depends on
 * whoever writes the table. Ints read 0 and strings null until set.
 */
package com.mm.android.mobilecommon.entity.db.ddns;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One DDNS service of a device (type, alias) and its account there: the domain, user and password,
 * whether it is in use (enable 1). The one in use is kept per device in the table "ddns_configs".
 */
@DatabaseTable(tableName = "ddns_configs")
public class DDNSConfig implements Serializable {
    /**
     * ORMLite sets this on create, so two rows with the same deviceSn and type are still two
     * separate rows.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String deviceSn;
    @DatabaseField
    private String type;
    @DatabaseField
    private String alias;
    /**
     * Any int is taken as given, and an entry that was never set reads 0.
     */
    @DatabaseField
    private int enable;
    @DatabaseField
    private String address;
    /**
     * Not range-checked; the port is kept exactly as it was set.
     */
    @DatabaseField
    private int port;
    @DatabaseField
    private String domain;
    @DatabaseField
    private String username;
    @DatabaseField
    private String password;
    @DatabaseField
    private int keepTime;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getDeviceSn() { return deviceSn; }
    public void setDeviceSn(String deviceSn) { this.deviceSn = deviceSn; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getAlias() { return alias; }
    public void setAlias(String alias) { this.alias = alias; }
    public int getEnable() { return enable; }
    public void setEnable(int enable) { this.enable = enable; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public String getDomain() { return domain; }
    public void setDomain(String domain) { this.domain = domain; }
    public String getUsername() { return username; }
    public void setUsername(String username) { this.username = username; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public int getKeepTime() { return keepTime; }
    public void setKeepTime(int keepTime) { this.keepTime = keepTime; }
}
