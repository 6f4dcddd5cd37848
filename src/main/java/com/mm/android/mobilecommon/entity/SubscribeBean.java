/*
 * Links one alarm id to a list of channel numbers and to a map from integers to lists of
 * FaceDBInfo, each set through setters.
 */
package com.mm.android.mobilecommon.entity;

import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import java.util.Map;
import java.io.Serializable;
import java.util.List;

/** One subscribed alarm event and the channel numbers it is subscribed for. */
public class SubscribeBean implements Serializable {
    private int alarmId;
    /**
     * nums is null until set; the list is stored by reference, so the caller's later changes to it
     * show through.
     */
    private List<Integer> nums;

    public int getAlarmId() { return alarmId; }
    public void setAlarmId(int alarmId) { this.alarmId = alarmId; }
    public List<Integer> getNums() { return nums; }
    public void setNums(List<Integer> nums) { this.nums = nums; }
    /**
     * Face database lists keyed by an Integer; the map is stored as given.
     */
    private Map<Integer,List<FaceDBInfo>> faceDBs;
    public void setFaceDBs(Map<Integer,List<FaceDBInfo>> faceDBs) { this.faceDBs = faceDBs; }
}
