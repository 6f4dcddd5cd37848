/*
 * Holds the two bell flags as final fields set once by the constructor; with no setters, a change
 * means building a new LinkWarnBean.
 */
package com.mm.android.mobilecommon.entity.telrilor;

/** An alarm hub's link warning: the bell on tamper, and the bell on tamper while disarmed. */
public class LinkWarnBean {
    private final boolean alarmBellEnable;
    private final boolean disarmLinkageAlarmBellEnable;

    /**
     * The first argument is the tamper bell and the second the disarmed one; both are booleans, so
     * a swap compiles unnoticed.
     */
    public LinkWarnBean(boolean alarmBellEnable, boolean disarmLinkageAlarmBellEnable) {
        this.alarmBellEnable = alarmBellEnable;
        this.disarmLinkageAlarmBellEnable = disarmLinkageAlarmBellEnable;
    }

    public boolean getAlarmBellEnable() { return alarmBellEnable; }
    public boolean getDisarmLinkageAlarmBellEnable() { return disarmLinkageAlarmBellEnable; }
}
