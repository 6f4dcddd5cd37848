// Stand-in for the DH play component's way a toolbar button flashes.
package com.android.dahua.dhplaycomponent.windowcomponent.entity;

public enum FlashMode {
    Normal, Shining
}
