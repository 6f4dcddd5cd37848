/*
 * Holds an area name and the list of its zones, each Zone an index with status text; the list
 * stays null until setZones is called.
 */
package com.mm.android.mobilecommon.entity.telrilor;

public class TelriLorAreaStatus {
    /** One zone of the area and its status. */
    public static class Zone {
        private int index;
        private String status;

        public void setIndex(int index) { this.index = index; }
        public void setStatus(String status) { this.status = status; }
    }
    private java.util.List<Zone> zones;
    public void setZones(java.util.List<Zone> zones) { this.zones = zones; }
    private String area;
    public void setArea(String area) { this.area = area; }
}
