package com.mm.android.mobilecommon.mm.db;

/**
 * A favorites group of channels, shown in the favorites pop-up.
 */
public class Group {
}
