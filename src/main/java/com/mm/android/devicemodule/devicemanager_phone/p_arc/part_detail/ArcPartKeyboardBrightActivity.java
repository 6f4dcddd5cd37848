/*
 * Chooses the shared list screen's setting from the intent: an "activity_type" of 2 gives volume,
 * while any other value or a missing extra gives brightness.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

/** A keypad's brightness ("activity_type" 1) or its volume (2). */
public class ArcPartKeyboardBrightActivity extends ArcPartCommonListItemActivity {
    @Override
    protected String defaultType() {
        return getIntent().getIntExtra("activity_type", 1) == 2 ? "arc_part_keyboard_volume" : "arc_part_keyboard_bright";
    }
}
