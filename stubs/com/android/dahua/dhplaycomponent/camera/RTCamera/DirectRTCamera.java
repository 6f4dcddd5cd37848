// Stand-in for the DH play component's live camera of a directly connected device: a channel's
// live stream, main (0) or extra (1).
package com.android.dahua.dhplaycomponent.camera.RTCamera;

import com.android.dahua.dhplaycomponent.camera.inner.Camera;

public class DirectRTCamera extends Camera {
    private final CameraParam param = new CameraParam();
    private final int streamType;

    public DirectRTCamera(String title, int streamType) {
        super(title + (streamType == 0 ? " HD" : " SD"));
        this.streamType = streamType;
    }

    public int getStreamType() {
        return streamType;
    }

    public CameraParam getCameraParam() {
        return param;
    }

    /** The login of the stream. */
    public static class CameraParam {
        private final LoginExtInfo loginExtInfo = new LoginExtInfo();

        public LoginExtInfo getLoginExtInfo() {
            return loginExtInfo;
        }
    }

    /** How the stream reaches the device: through a TCP relay or not. */
    public static class LoginExtInfo {
        /** The stand-in plays no stream, so the relay choice changes nothing. */
        public void setIsTcpRelay(boolean tcpRelay) {
        }
    }
}
