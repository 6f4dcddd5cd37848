/*
 * Holds one keypad or remote button as a serializable bean with read/write properties.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.List;

/** One button of a keypad or remote: its type, whether it is on and the sirens it sounds. */
public class ButtonElement implements Serializable {
    private boolean enable;
    /**
     * Sirens are kept as Integers; the list is null until setSirenLinkage is called.
     */
    private List<Integer> sirenLinkage;
    private String type;

    /**
     * Uses a get prefix instead of is, so any code that reads this bean by property name must look
     * for getEnable.
     */
    public boolean getEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public List<Integer> getSirenLinkage() { return sirenLinkage; }
    public void setSirenLinkage(List<Integer> sirenLinkage) { this.sirenLinkage = sirenLinkage; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
