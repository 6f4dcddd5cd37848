/*
 * Int constants only, and the class cannot be instantiated. Aliases share values: ACTIVE is
 * SUB_STREAM (1) and INACTIVE is STREAM_UNSWITCHABLE (-1), so code that switches on these ints
 * cannot tell aliases apart.
 */
package com.mm.android.playmodule.dipatcher;

/**
 * Stream type values of a play window. The PRIMARY/ALTERNATE and ACTIVE/INACTIVE names are the
 * same values seen from the stream switch.
 */
public final class StreamTypes {
    public static final int MAIN_STREAM = 0;
    public static final int SUB_STREAM = 1;
    /** The stream cannot be switched, e.g. nothing is playing. */
    public static final int STREAM_UNSWITCHABLE = -1;
    public static final int STREAM_PRIMARY = MAIN_STREAM;
    public static final int STREAM_ALTERNATE = SUB_STREAM;
    public static final int INACTIVE = STREAM_UNSWITCHABLE;
    public static final int ACTIVE = STREAM_ALTERNATE;
    public static final int SECONDARY = SUB_STREAM;

    private StreamTypes() {
    }
}
