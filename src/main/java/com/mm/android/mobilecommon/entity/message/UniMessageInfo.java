/*
 * Base message with a public mMsgType field, null until assigned, and an id set only through its
 * setter.
 */
package com.mm.android.mobilecommon.entity.message;

/** A message of the cloud's message center: its id and its category. */
public class UniMessageInfo {
    /** The categories of the message center. */
    public enum MsgType {
        Alarm, System, Unknown
    }

    public MsgType mMsgType;
    private String id;

    public void setId(String id) { this.id = id; }
}
