/*
 * Serializable holder for the cloud's face-database list and its push-by-group flag, filled
 * through setters only.
 */
package com.mm.android.mobilecommon.mm.db;

import java.util.ArrayList;
import java.io.Serializable;

/** The face databases a channel can subscribe to, as the cloud lists them. */
public class FaceDBCloudInfo implements Serializable {
    private ArrayList<FaceDBInfo> faceDBInfos;
    public void setFaceDBInfos(ArrayList<FaceDBInfo> faceDBInfos) { this.faceDBInfos = faceDBInfos; }
    /**
     * The flag is kept as the text received, not parsed into a boolean.
     */
    private String supportPushByGroup;
    public void setSupportPushByGroup(String supportPushByGroup) { this.supportPushByGroup = supportPushByGroup; }
}
