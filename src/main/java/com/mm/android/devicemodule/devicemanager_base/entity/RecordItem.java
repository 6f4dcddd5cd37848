package com.mm.android.devicemodule.devicemanager_base.entity;

/** One record of a record list. */
public class RecordItem {
}
