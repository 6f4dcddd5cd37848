/*
 * Gives the common part list screen the type "arc_part_miss_press" through its defaultType
 * override.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

/** Whether a keypad's keys need a long press, against pressing them by mistake. */
public class ArcPreventPressActivity extends ArcPartCommonListItemActivity {
    @Override
    protected String defaultType() {
        return "arc_part_miss_press";
    }
}
