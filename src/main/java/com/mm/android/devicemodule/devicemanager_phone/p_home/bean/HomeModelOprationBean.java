/*
 * Offers only getters and no assignment within this class, so the fields hold their defaults, 0
 * and null, unless set from elsewhere.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_home.bean;

/** One module entry of the home tab: its icon and name. */
public class HomeModelOprationBean {
    private int iconRes;
    private String modelName;

    public int getIconRes() {
        return iconRes;
    }

    public String getModelName() {
        return modelName;
    }
}
