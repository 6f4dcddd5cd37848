package com.mm.android.mobilecommon.mm.db;

import com.mm.android.mobilecommon.entity.db.Device;

/** An alarm box added on the phone (device type 2 or 3). */
public class TelriLorDevice extends Device {
}
