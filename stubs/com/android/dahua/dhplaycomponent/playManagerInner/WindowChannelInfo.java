// Stand-in for the DH play component's record of what one window holds: its camera and the extra
// attributes the app attached to it.
package com.android.dahua.dhplaycomponent.playManagerInner;

import com.android.dahua.dhplaycomponent.camera.inner.Camera;

import java.util.Hashtable;

public class WindowChannelInfo {
    public final int winIndex;
    public final Camera cameraParam;
    public final Hashtable<String, Object> extendAttributes;

    public WindowChannelInfo(int winIndex, Camera cameraParam, Hashtable<String, Object> extendAttributes) {
        this.winIndex = winIndex;
        this.cameraParam = cameraParam;
        this.extendAttributes = extendAttributes;
    }
}
