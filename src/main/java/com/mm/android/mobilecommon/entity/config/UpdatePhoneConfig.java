/*
 * Holds the start page setting alone; the value is kept and returned as given, null until set,
 * with no check on what it names.
 */
package com.mm.android.mobilecommon.entity.config;

/** The phone settings that a platform account keeps: the page the app starts on. */
public class UpdatePhoneConfig {
    private String startDefaultViewSetting;

    public String getStartDefaultViewSetting() {
        return startDefaultViewSetting;
    }

    public void setStartDefaultViewSetting(String startDefaultViewSetting) {
        this.startDefaultViewSetting = startDefaultViewSetting;
    }
}
