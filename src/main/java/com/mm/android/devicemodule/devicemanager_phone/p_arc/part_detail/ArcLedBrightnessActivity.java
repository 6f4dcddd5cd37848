/*
 * Fixes the shared list screen to the part's LED brightness, so callers need not pass a type.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

/** The brightness of a part's light. */
public class ArcLedBrightnessActivity extends ArcPartCommonListItemActivity {
    @Override
    protected String defaultType() {
        return "arc_part_led_bright";
    }
}
