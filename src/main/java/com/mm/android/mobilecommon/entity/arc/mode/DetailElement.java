package com.mm.android.mobilecommon.entity.arc.mode;

import java.util.List;

/** One area in an arm answer: its number (area id + 1) and the zones that kept it from arming. */
public class DetailElement {
    private int area;
    private List<ZoneAbnormalElement> zoneAbnormal;

    public int getArea() { return area; }
    public void setArea(int area) { this.area = area; }
    public List<ZoneAbnormalElement> getZoneAbnormal() { return zoneAbnormal; }
    public void setZoneAbnormal(List<ZoneAbnormalElement> zoneAbnormal) { this.zoneAbnormal = zoneAbnormal; }
}
