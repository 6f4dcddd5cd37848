/*
 * Extends IBaseView with one callback that receives an ArrayList of FaceDBInfo.
 */
package com.mm.android.devicemodule.devicemanager_base.contract;

import com.mm.android.mobilecommon.mm.db.FaceDBInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.ArrayList;

public interface FaceDbView extends IBaseView {
    void showFaceDBInfo(ArrayList<FaceDBInfo> faceDBInfos);
}
