/*
 * Reuses RecordItem's name and selection state. nums starts as null until setNums is called.
 */
package com.mm.android.devicemodule.devicemanager_base.entity;

import java.util.List;

/** An alarm that can be subscribed to, and the channels it is subscribed for. */
public class AlarmSubscribeItem extends RecordItem {
    private final int alarmId;
    private List<Integer> nums;

    public AlarmSubscribeItem(int alarmId, String alarmName) {
        this.alarmId = alarmId;
        // The name is stored in the RecordItem field, so getAlarmName returns it.
        setAlarmName(alarmName);
    }

    public int getAlarmId() { return alarmId; }
    public List<Integer> getNums() { return nums; }
    public void setNums(List<Integer> nums) { this.nums = nums; }
}
