/*
 * An ORMLite row in the event table holding one collected event. Rows are built with the
 * four-value constructor and read back through getters only, since there are no setters.
 */
package com.mm.android.eventcollectionmodule.JJEvent.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** One collected event waiting to be reported: its group (report channel), name, content and time. */
@DatabaseTable(tableName = "event")
public class EventBean {
    /**
     * Assigned by the database on insert; 0 on a bean not yet stored.
     */
    @DatabaseField(generatedId = true)
    private long id;
    @DatabaseField
    private String groupType;
    @DatabaseField
    private String eventName;
    @DatabaseField
    private String content;
    @DatabaseField
    private long time;

    /**
     * ORMLite needs a no-argument constructor to build beans from the rows it reads.
     */
    public EventBean() {
    }

    public EventBean(String groupType, String eventName, String content, long time) {
        this.groupType = groupType;
        this.eventName = eventName;
        this.content = content;
        this.time = time;
    }

    public long getId() {
        return id;
    }

    public String getGroupType() {
        return groupType;
    }

    public String getEventName() {
        return eventName;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    @Override
    public String toString() {
        // The content field is left out of the text.
        return "EventBean{id=" + id + ", groupType=" + groupType + ", eventName=" + eventName + ", time=" + time + "}";
    }
}
