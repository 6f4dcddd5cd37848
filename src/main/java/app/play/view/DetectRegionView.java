/*
 * Extends PlayWindowView with region editing, where a region is set by name or as a byte-array
 * mask and read back as point lists or as a mask.
 */
package app.play.view;

import com.mm.android.mobilecommon.entity.DetectRegion;
import com.mm.android.mobilecommon.entity.Point;

import java.util.List;

public interface DetectRegionView extends PlayWindowView{

    void setCoverEnabled(boolean hasCamera);
    void setMotionEnabled(boolean hasCamera);
    void setDetectEnabled(boolean hasCover);
    void onRegionReset();
    void setRegion(String areaName, DetectRegion currentRegion);
    void setMaskData(byte[][] area, boolean isRgb);
    List<List<Point>> getRegionPoints();
    byte[][] getMaskData();

}
