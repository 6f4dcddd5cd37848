package com.mm.android.mobilecommon.entity.telrilor;

import java.io.Serializable;

/** An alarm hub's alarm outputs, as the settings view is given them. */
public class AllAlarmOutInfo implements Serializable {
}
