package com.mm.android.devicemodule.devicemanager_base.entity;

/** A group of access records, as the access-record presenter contract hands them on. */
public class RecordGroup {
}
