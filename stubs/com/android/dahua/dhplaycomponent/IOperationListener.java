// Stand-in for the DH play component's window operation listener: the stand-in windows report the
// taps on a cell's own buttons (open, refresh, replay).
package com.android.dahua.dhplaycomponent;

public interface IOperationListener {
    int BUTTON_OPEN = 0;
    int BUTTON_REFRESH = 1;
    int BUTTON_REPLAY = 2;

    void onWindowClick(int winIndex, int button);
}
