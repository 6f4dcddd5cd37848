/*
 * getCityByIndex and getZoneList read the phone's time zone ids again on every call. Cities are
 * indexed in alphabetical id order. Zones are the distinct raw offsets, smallest first, numbered
 * from 0. zoneName turns an offset in milliseconds into the shared "GMT±hh:mm" text.
 */
package com.mm.android.deviceaddbase.helper;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeSet;

/**
 * The cities a device's clock can be set to (the phone's time zone ids, in order) with the time
 * zone of each ("GMT+01:00"), and the time zones themselves, by id in offset order.
 */
public class CityHelper {
    private static final CityHelper INSTANCE = new CityHelper();

    /** A city and the time zone it is in. */
    public static class City {
        private final String name;
        private final String timeZone;

        City(String name, String timeZone) {
            this.name = name;
            this.timeZone = timeZone;
        }

        public String getName() {
            return name;
        }

        public String getTimeZone() {
            return timeZone;
        }
    }

    /** A time zone: its id and name ("GMT+01:00"). */
    public static class Zone {
        private final int id;
        private final String name;

        Zone(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static CityHelper getHelper() {
        return INSTANCE;
    }

    public City getCityByIndex(Context context, int index) {
        String[] ids = TimeZone.getAvailableIDs();
        // Sorted so an index means the same city on every call; an index outside the list throws
        // ArrayIndexOutOfBoundsException.
        Arrays.sort(ids);
        // The raw offset leaves daylight saving out, so a city shows its standard offset all year.
        return new City(ids[index], zoneName(TimeZone.getTimeZone(ids[index]).getRawOffset()));
    }

    public List<Zone> getZoneList(Context context) {
        // TreeSet drops repeated offsets and keeps them ascending, so many ids share one Zone.
        TreeSet<Integer> offsets = new TreeSet<>();
        for (String id : TimeZone.getAvailableIDs()) {
            offsets.add(TimeZone.getTimeZone(id).getRawOffset());
        }
        List<Zone> zones = new ArrayList<>();
        for (int offset : offsets) {
            // The id is the position in offset order; for example, if -43200000 is the smallest
            // offset, it becomes Zone 0, "GMT-12:00".
            zones.add(new Zone(zones.size(), zoneName(offset)));
        }
        return zones;
    }

    private static String zoneName(int offsetMillis) {
        // For example, 19800000 ms gives 330 minutes and "GMT+05:30", and -12600000 gives 210
        // minutes and "GMT-03:30". An offset of zero gets "+".
        int minutes = Math.abs(offsetMillis) / 60000;
        return String.format(Locale.US, "GMT%s%02d:%02d", offsetMillis < 0 ? "-" : "+", minutes / 60, minutes % 60);
    }
}
