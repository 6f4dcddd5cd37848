/*
 * A plain holder whose fields start as null and false and change only through the setters.
 * AlarmSubscribeItem builds on it.
 */
package com.mm.android.devicemodule.devicemanager_base.entity;

/** A row of a record list: its name and whether it is chosen. */
public class RecordItem {
    private String alarmName;
    private boolean selected;

    public String getAlarmName() { return alarmName; }
    public void setAlarmName(String alarmName) { this.alarmName = alarmName; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
