package com.mm.android.mobilecommon.mm.params;

/** The result of a rights query. */
public class OUT_QueryRights {
}
