/*
 * Gives the common part list screen the type "arc_part_voice" through its defaultType override.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

/** A siren's volume. */
public class ArcPartVoiceSettingActivity extends ArcPartCommonListItemActivity {
    @Override
    protected String defaultType() {
        return "arc_part_voice";
    }
}
