/*
 * Fixes the shared list screen to the input type, which is stored on the hub before the part's
 * page is told.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

/** What a part's input is wired to: a detector or a tamper switch. */
public class ArcPartInputTypeActivity extends ArcPartCommonListItemActivity {
    @Override
    protected String defaultType() {
        return "arc_part_input_type";
    }
}
