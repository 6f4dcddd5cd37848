/*
 * A plain set of public fields filled by whoever builds the list. Only type is set by the
 * constructor; the other fields start at Java defaults until assigned.
 */
package com.mm.android.devicemodule.devicemanager_base.entity;

/**
 * One row of a door's open-record list: a record (type 0) with its time, the date shown above it
 * when it starts a new day, success, card or door name, user id, open method code and error code,
 * and for a refused opening the body temperature measured; or the "load more" row (type 1).
 */
public class AccessControlOpenRecord {
    /** 0 a record, 1 the load-more row. */
    public int type;
    /** "MM/dd HH:mm:ss". */
    public String dateTime;
    public String time;
    public String date;
    public boolean showDate;
    public boolean isSuccess;
    public String cardName;
    public String userId;
    public int method;
    public int errorCode;
    public boolean isOverTemperature;
    public double temperature;
    /** 0 Celsius, 1 Fahrenheit, 2 Kelvin. */
    public int temperatureUnit;

    /** A negative type makes the load-more row. */
    public AccessControlOpenRecord(int type) {
        // Any negative value becomes 1, so new AccessControlOpenRecord(-1) makes a load-more row.
        // Zero and positive values are kept exactly as given.
        this.type = type < 0 ? 1 : type;
    }
}
