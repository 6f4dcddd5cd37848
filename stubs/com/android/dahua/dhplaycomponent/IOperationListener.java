// Stand-in for the DH play component's window operation listener. The stand-in windows report no
// gestures of their own, so it has no callbacks.
package com.android.dahua.dhplaycomponent;

public interface IOperationListener {
}
