// Stand-in for the DH play component's playback camera of a directly connected device: one of its
// recordings, from beginTime to endTime (ms).
package com.android.dahua.dhplaycomponent.camera.PBCamera;

import com.android.dahua.dhplaycomponent.camera.inner.Camera;

public class DirectPBCamera extends Camera {
    private final long beginTime;
    private final long endTime;

    public DirectPBCamera(String title, long beginTime, long endTime) {
        super(title);
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
