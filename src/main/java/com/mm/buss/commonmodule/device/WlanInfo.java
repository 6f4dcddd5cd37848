package com.mm.buss.commonmodule.device;

/** One wireless network a device found. */
public class WlanInfo {
}
