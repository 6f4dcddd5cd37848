/*
 * Builds and parses the JSON exchanged with the message server, all through one lazily created
 * singleton. getChannelMap turns channel-map text into a map. getAllChannelMap builds the same
 * kind of map from the device and channel stores of the current account. handleDeviceEvent writes
 * such a map back as JSON inside an event it hands to the SaaS provider. Each method catches its
 * own failures and returns an empty version field, an empty map or false instead of throwing.
 */
package com.mm.android.messagemodule.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.mm.android.mobilecommon.cloud.db.dao.ChannelDao;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.manager.Providers;

/**
 * Helpers of the message module for device events. A channel map is keyed by device serial number
 * and holds that device's channel numbers; as text it is a JSON object such as {"SN1":[0,2]}.
 */
public class MessageHelper {
    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile MessageHelper instance;

    private MessageHelper() {
    }

    public static MessageHelper getInstance() {
        if (instance == null) {
            synchronized (MessageHelper.class) {
                if (instance == null) {
                    instance = new MessageHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Describes this client to the message server as JSON: client type, app version, OS version,
     * phone model and language.
     */
    public String getClientInfo(Context context) {
        String version = "";
        try {
            // Reads the versionName of the app's own package; if the lookup fails, version stays
            // empty.
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        JSONObject json = new JSONObject();
        try {
            json.put("clientType", "phone");
            // versionName may be null, and JSONObject.put removes a key whose value is null, so
            // the empty string keeps clientVersion present.
            json.put("clientVersion", version == null ? "" : version);
            json.put("clientOV", Build.VERSION.RELEASE);
            json.put("terminalModel", Build.MODEL);
            json.put("language", Locale.getDefault().getLanguage());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Parses the listed channels ({"SN":[channel numbers]}). Text that is empty or not such an
     * object gives an empty map; entries that are not numbers are skipped.
     */
    public HashMap<String, ArrayList<Integer>> getChannelMap(String channels) {
        HashMap<String, ArrayList<Integer>> map = new HashMap<>();
        if (TextUtils.isEmpty(channels)) {
            return map;
        }
        try {
            JSONObject json = new JSONObject(channels);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String sn = keys.next();
                // optJSONArray gives null when the value is not an array, so such a serial number
                // still maps to an empty list.
                JSONArray array = json.optJSONArray(sn);
                ArrayList<Integer> indexes = new ArrayList<>();
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        Object value = array.opt(i);
                        // Only numbers are kept, and intValue truncates: [0, "x", 2.7] gives [0,
                        // 2].
                        if (value instanceof Number) {
                            indexes.add(((Number) value).intValue());
                        }
                    }
                }
                map.put(sn, indexes);
            }
        } catch (JSONException e) {
            // Malformed text gives an empty map, never a partly filled one.
            map.clear();
        }
        return map;
    }

    /**
     * Every channel of every device stored for the current account. Empty when the stores cannot be
     * read.
     */
    public HashMap<String, ArrayList<Integer>> getAllChannelMap() {
        HashMap<String, ArrayList<Integer>> map = new HashMap<>();
        try {
            Context context = Providers.getAppProvider().getAppContext();
            String account = Providers.getApiAccountCustomProvider().getUsername(3);
            List<DeviceEntity> devices = DeviceDao.getInstance(context, account).getALLDeviceList();
            ChannelDao channelDao = ChannelDao.getInstance(context, account);
            for (DeviceEntity device : devices) {
                ArrayList<Integer> indexes = new ArrayList<>();
                List<ChannelEntity> channels = channelDao.getChannelListBySN(device.getSn());
                // A device whose channel list is null still gets an entry, with an empty list.
                if (channels != null) {
                    for (ChannelEntity channel : channels) {
                        indexes.add(channel.getNum());
                    }
                }
                // A serial number that appears twice keeps the channels of its last device.
                map.put(device.getSn(), indexes);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including one from the providers or a null device list, empties the map
            // rather than returning part of it.
            map.clear();
        }
        return map;
    }

    /**
     * Reports one device event to the cloud. The event goes as a JSON object holding the event id,
     * time, flag, channel, alarm location, device category and the channel map. Returns false when
     * the serial number is empty or the report fails.
     */
    public boolean handleDeviceEvent(long eventId, String deviceSN, String eventTime, long flag,
                                     HashMap<String, ArrayList<Integer>> channelIndexMap, String channel,
                                     String alarmLocation, int deviceCategory) {
        if (TextUtils.isEmpty(deviceSN)) {
            return false;
        }
        try {
            JSONObject channels = new JSONObject();
            if (channelIndexMap != null) {
                for (Map.Entry<String, ArrayList<Integer>> entry : channelIndexMap.entrySet()) {
                    // Each list becomes a JSON array of its numbers, e.g. {"SN1":[0,2]}; a null
                    // map gives an empty channels object.
                    channels.put(entry.getKey(), new JSONArray(entry.getValue()));
                }
            }
            JSONObject event = new JSONObject();
            event.put("eventId", eventId);
            event.put("eventTime", eventTime);
            event.put("flag", flag);
            event.put("channel", channel);
            event.put("alarmLocation", alarmLocation);
            event.put("deviceCategory", deviceCategory);
            event.put("channels", channels);
            // Sent only after the whole object is built, so a JSONException never leaves a
            // half-built report sent.
            Providers.getSaasProvider().reportEvent(deviceSN, event.toString());
            return true;
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }
}
