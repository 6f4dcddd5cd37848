/*
 * Holds a scene as its list shows it; its four fields match the first four fields of SceneBeanInfo
 * and are all read/write.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

/** One scene of a hub as its scene list shows it: id, name, type and whether it is on. */
public class SceneListBean implements Serializable {
    /**
     * Nothing here ties this id to a SceneBeanInfo; any matching of the two is up to the caller.
     */
    private int sceneId;
    private String name;
    private int type;
    private boolean enable;

    public int getSceneId() { return sceneId; }
    public void setSceneId(int sceneId) { this.sceneId = sceneId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public boolean getEnable() { return enable; }
    public void setEnable(boolean enable) { this.enable = enable; }
}
