// Stand-in for the DH play component's PTZ listener. The stand-in windows report no PTZ gestures of
// their own, so it has no callbacks.
package com.android.dahua.dhplaycomponent;

public interface IPTZListener {
}
