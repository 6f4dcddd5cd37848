/*
 * Fixes the shared list screen to the part's alarm type, which is stored on the hub before it is
 * posted.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

/** The kind of alarm a part raises (intrusion, fire, medical, panic, gas). */
public class ArcPartAlarmTypeActivity extends ArcPartCommonListItemActivity {
    @Override
    protected String defaultType() {
        return "arc_part_part_alarm_type";
    }
}
