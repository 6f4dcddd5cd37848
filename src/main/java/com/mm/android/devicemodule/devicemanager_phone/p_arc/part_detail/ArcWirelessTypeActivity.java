/*
 * Gives the common part list screen the type "arc_part_launch_power" through its defaultType
 * override.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

/** An alarm hub part's radio transmit power. */
public class ArcWirelessTypeActivity extends ArcPartCommonListItemActivity {
    @Override
    protected String defaultType() {
        return "arc_part_launch_power";
    }
}
