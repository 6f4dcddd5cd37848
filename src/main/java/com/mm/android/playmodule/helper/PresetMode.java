/*
 * An enum with one constant, so PRESET is the only thing the panel can edit.
 */
package com.mm.android.playmodule.helper;

/**
 * What the PTZ preset panel edits.
 */
public enum PresetMode {
    PRESET
}
