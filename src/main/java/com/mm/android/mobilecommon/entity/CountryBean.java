/*
 * Plain holder with a getter and setter for each field; all three are text and start null.
 */
package com.mm.android.mobilecommon.entity;

/** A country of the asset CountryProperties.json: its code, name and video standard (PAL/NTSC). */
public class CountryBean {
    private String shortName;
    private String fullName;
    /**
     * Kept as text such as "PAL" or "NTSC".
     */
    private String format;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }
}
