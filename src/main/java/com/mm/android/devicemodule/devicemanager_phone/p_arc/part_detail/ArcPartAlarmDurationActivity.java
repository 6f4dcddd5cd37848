/*
 * Fixes the shared list screen to alarm length, which offers 30, 60, 180 or 300 seconds.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

/** An alarm hub part's alarm length. */
public class ArcPartAlarmDurationActivity extends ArcPartCommonListItemActivity {
    @Override
    protected String defaultType() {
        return "arc_part_alarm_duration";
    }
}
