/*
 * ORMLite entity that stores the list of channel ids as one comma-separated text column and
 * converts it on each access.
 */
package com.mm.android.mobilecommon.mm.db;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.List;

/**
 * A favorites group of channels, shown in the favorites pop-up and on the favorites page: its name
 * and the ids of the channels that played in the preview's windows, in window order (ORMLite table
 * "favorite_group" of the account's database).
 */
@DatabaseTable(tableName = "favorite_group")
public class Group {
    /**
     * Assigned by the database when the row is created; a new Group reads 0 until then.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String name;
    /** The channel ids, comma separated. */
    @DatabaseField
    private String channelIds;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Builds a new list on every call: "3,7,12" becomes [3, 7, 12], and a null or empty column
     * gives an empty list. A part that is not a number makes parseInt throw NumberFormatException.
     */
    public ArrayList<Integer> getChannelIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        if (!TextUtils.isEmpty(channelIds)) {
            for (String id : channelIds.split(",")) {
                ids.add(Integer.parseInt(id));
            }
        }
        return ids;
    }

    public void setChannelIds(List<Integer> ids) {
        // Joins without spaces, so [3, 7, 12] is stored as "3,7,12" and reads back unchanged
        // through getChannelIds; an empty list reads back as an empty list.
        channelIds = TextUtils.join(",", ids);
    }
}
