/*
 * Describes one defence area for the screens: id, name, switch, arming mode, zones and two choice
 * marks. The class is Serializable, so it can be passed whole between screens. Only the id can be
 * set through a constructor; everything else is set through setters.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.List;

/**
 * One defence area of an alarm hub: its id (0 is the hub's default area), name, whether it is
 * enabled, its arming mode ("p1" home, "T" away, "D" disarmed) and the zones (parts' short
 * addresses) in it. selected and allowanceSelect are the screens' own choice marks.
 */
public class AreaRoomBean implements Serializable {
    private int id;
    private String name;
    private boolean enable;
    private String mode;
    /**
     * Null until set; getZone returns this same list, so changes to it show up in the bean.
     */
    private List<Integer> zone;
    private boolean selected;
    private boolean allowanceSelect;

    /**
     * Leaves id at 0, which is the default area's id, so a bean built this way stands for the
     * default area until setId is called.
     */
    public AreaRoomBean() {
    }

    /**
     * Sets only the id; name and mode stay null, zone stays null and both marks stay false.
     */
    public AreaRoomBean(int id) {
        this.id = id;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public boolean isEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    public String getMode() { return mode; }
    public void setMode(String mode) { this.mode = mode; }
    public List<Integer> getZone() { return zone; }
    public void setZone(List<Integer> zone) { this.zone = zone; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public boolean isAllowanceSelect() { return allowanceSelect; }
    public void setAllowanceSelect(boolean allowanceSelect) { this.allowanceSelect = allowanceSelect; }
}
