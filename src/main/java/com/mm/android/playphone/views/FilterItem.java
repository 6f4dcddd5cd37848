/*
 * Plain holder for one filter choice: icon and label resources, the effect id sent onward, and
 * selection flags.
 */
package com.mm.android.playphone.views;

class FilterItem {
    int iconRes;
    int nameRes;
    int effectId;
    int textColor;
    boolean selected = false;

    public FilterItem(int iconRes, int nameRes, int effectId) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.effectId = effectId;
    }
}
