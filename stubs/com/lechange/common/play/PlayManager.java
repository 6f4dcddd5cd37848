// Stand-in for the LeChange play SDK's PlayManager: only the record container types it names.
package com.lechange.common.play;

public class PlayManager {
    public enum RECORD_TYPE {
        RECORDER_TYPE_DAV,
        RECORDER_TYPE_MP4
    }
}
