/*
 * Carries one full scene as a serializable bean. The four list fields start empty, while timeInfo
 * starts null. Each getter returns the stored object itself, and each setter replaces it.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One scene of a hub in full: its id, name, type and switch, its steps (operationList), when it
 * runs (timeInfo), and the rooms' outputs, areas and detectors it can act on or be set off by.
 */
public class SceneBeanInfo implements Serializable {
    private int sceneId;
    private String name;
    /**
     * A plain int; nothing here limits which values the type may take.
     */
    private int type;
    private boolean enable;
    /**
     * Starts empty rather than null, so callers can iterate it at once, unless a setter has stored
     * null.
     */
    private ArrayList<OperationItem> operationList = new ArrayList<>();
    /**
     * Has no initializer, so it is null until setTimeInfo is called, unlike the lists around it.
     */
    private TimeInfoItem timeInfo;
    private ArrayList<DestinationInfosItem> destinationInfos = new ArrayList<>();
    private ArrayList<AreaInfosItem> areaInfos = new ArrayList<>();
    private ArrayList<DetectorInfosItem> detectorInfos = new ArrayList<>();

    public int getSceneId() { return sceneId; }
    public void setSceneId(int sceneId) { this.sceneId = sceneId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public boolean getEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
    /**
     * Returns the live list, so items added through it become part of this scene.
     */
    public ArrayList<OperationItem> getOperationList() { return operationList; }
    /**
     * Replaces the whole list reference; the old list is not copied or merged.
     */
    public void setOperationList(ArrayList<OperationItem> operationList) { this.operationList = operationList; }
    public TimeInfoItem getTimeInfo() { return timeInfo; }
    public void setTimeInfo(TimeInfoItem timeInfo) { this.timeInfo = timeInfo; }
    public ArrayList<DestinationInfosItem> getDestinationInfos() { return destinationInfos; }
    public void setDestinationInfos(ArrayList<DestinationInfosItem> destinationInfos) { this.destinationInfos = destinationInfos; }
    public ArrayList<AreaInfosItem> getAreaInfos() { return areaInfos; }
    public void setAreaInfos(ArrayList<AreaInfosItem> areaInfos) { this.areaInfos = areaInfos; }
    public ArrayList<DetectorInfosItem> getDetectorInfos() { return detectorInfos; }
    public void setDetectorInfos(ArrayList<DetectorInfosItem> detectorInfos) { this.detectorInfos = detectorInfos; }
}
