/*
 * A single shared instance holds the last selected tab name in a volatile field, so a write on one
 * thread is seen by reads on any other.
 */
package com.mm.android.base.devicemain;

/**
 * Remembers, for the running process, which alarm tab was last selected.
 */
public class AlarmTabManager {
    private static final AlarmTabManager INSTANCE = new AlarmTabManager();

    /**
     * Null until setAlarmTab is first called.
     */
    private volatile String alarmTab;

    public static AlarmTabManager getInstance() {
        return INSTANCE;
    }

    public void setAlarmTab(String alarmTab) {
        this.alarmTab = alarmTab;
    }
}
