package com.mm.android.devicemodule.devicemanager_phone.bean;

/** One row of the phone list. */
public class ListItemBean {
}
