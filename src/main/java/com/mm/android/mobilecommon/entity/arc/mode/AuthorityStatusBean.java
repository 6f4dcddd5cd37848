/*
 * Holds one authority entry for a choice list, built with its index, selection and name. Only the
 * selection can change afterwards.
 */
package com.mm.android.mobilecommon.entity.arc.mode;

import java.io.Serializable;

/** One authority a hub user may hold ("Arm" at index 0, "Disarm" at 1), and whether it is chosen. */
public class AuthorityStatusBean implements Serializable {
    private int index;
    private boolean selected;
    private String authorityName;

    /**
     * Sets all three values; index and name have no setters, so they stay as given.
     */
    public AuthorityStatusBean(int index, boolean selected, String authorityName) {
        this.index = index;
        this.selected = selected;
        this.authorityName = authorityName;
    }

    public int getIndex() { return index; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public String getAuthorityName() { return authorityName; }
}
