package com.mm.android.mobilecommon.mm.params;

/**
 * Input of an alarm push: the alarm that is pushed to the phone and shown as a notification.
 */
public class IN_PushAlarm {
}
