// Stand-in for the DH play component's camera: what a window plays. Its title is what the stand-in
// window shows in place of the video.
package com.android.dahua.dhplaycomponent.camera.inner;

public abstract class Camera {
    private final String title;

    protected Camera(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
