package com.mm.android.mobilecommon.entity.solarIpc;

import java.io.Serializable;
import java.util.ArrayList;

/** Which events a device reports (pushes), per channel: each event by its code and on or off. */
public class DeviceEventReportConfig implements Serializable {
    private ArrayList<ChannelsElement> channels = new ArrayList<>();

    public ArrayList<ChannelsElement> getChannels() { return channels; }
    public void setChannels(ArrayList<ChannelsElement> channels) { this.channels = channels; }

    public static class ChannelsElement implements Serializable {
        private int channelId;
        private ArrayList<EventStatusElement> eventStatus = new ArrayList<>();

        public int getChannelId() { return channelId; }
        public void setChannelId(int channelId) { this.channelId = channelId; }
        public ArrayList<EventStatusElement> getEventStatus() { return eventStatus; }
        public void setEventStatus(ArrayList<EventStatusElement> eventStatus) { this.eventStatus = eventStatus; }

        /** One event code ("VideoMotion") and whether it is reported. */
        public static class EventStatusElement implements Serializable {
            private String events;
            private boolean enable;
            private SubType subType;

            public String getEvents() { return events; }
            public void setEvents(String events) { this.events = events; }
            public boolean isEnable() { return enable; }
            public void setEnable(boolean enable) { this.enable = enable; }
            public SubType getSubType() { return subType; }
            public void setSubType(SubType subType) { this.subType = subType; }

            public static class SubType implements Serializable {
            }
        }
    }
}
