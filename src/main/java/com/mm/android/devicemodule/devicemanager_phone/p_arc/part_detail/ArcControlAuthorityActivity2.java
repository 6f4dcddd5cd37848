package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

/** A keypad's control authority: the areas it may arm and disarm. */
public class ArcControlAuthorityActivity2 extends ArcControlAuthorityActivity {
}
