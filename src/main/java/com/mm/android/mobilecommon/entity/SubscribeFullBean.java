/*
 * Holds a device's subscription as a list of SubscribeBean events plus several string switches,
 * each a plain field with a setter.
 */
package com.mm.android.mobilecommon.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A device's message subscription: the events subscribed and the device message switch ("on"/"off"). */
public class SubscribeFullBean implements Serializable {
    /**
     * events starts as an empty list, so getEvents returns a non-null list unless setEvents has
     * been given null.
     */
    private List<SubscribeBean> events = new ArrayList<>();
    private String deviceMessageSwitch;

    public List<SubscribeBean> getEvents() { return events; }
    /**
     * Replaces the whole list by reference rather than copying it.
     */
    public void setEvents(List<SubscribeBean> events) { this.events = events; }
    public String getDeviceMessageSwitch() { return deviceMessageSwitch; }
    public void setDeviceMessageSwitch(String deviceMessageSwitch) { this.deviceMessageSwitch = deviceMessageSwitch; }
    /**
     * These switch fields are strings written through setters; their values are not checked here.
     */
    private String channelMessageSwitch;
    public void setChannelMessageSwitch(String channelMessageSwitch) { this.channelMessageSwitch = channelMessageSwitch; }
    private String firstInvoke;
    public void setFirstInvoke(String firstInvoke) { this.firstInvoke = firstInvoke; }
    private String messageSwitch;
    public void setMessageSwitch(String messageSwitch) { this.messageSwitch = messageSwitch; }
    private String openApiMsgSwitch;
    public void setOpenApiMsgSwitch(String openApiMsgSwitch) { this.openApiMsgSwitch = openApiMsgSwitch; }
}
