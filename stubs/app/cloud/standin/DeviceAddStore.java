/*
 * Stand-in for the cloud's side of adding a device (a server that can't be had here): the
 * credentials the app hands the cloud for a device (setDeviceAuth), the devices and bells related
 * to a doorbell, each device's summer time and the user the client works for, in memory.
 * CloudStandIn delegates these members here.
 */
package app.cloud.standin;

import android.text.TextUtils;

import com.lechange.opensdk.api.bean.TimeZoneQueryByDay;
import com.mm.android.mobilecommon.entity.doorbell.DoorBellRefInfo;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DeviceAddStore {
    private static final DeviceAddStore INSTANCE = new DeviceAddStore();
    /** Device serial number -> {account, password} as the app encrypted them. */
    private final Map<String, String[]> auths = new HashMap<>();
    /** Doorbell serial number -> the devices and bells that ring with it. */
    private final Map<String, Set<String>> related = new HashMap<>();
    /** Device serial number -> its summer time as the cloud answers it (mode "day" or "week"). */
    private final Map<String, TimeZoneQueryByDay.ResponseData> summerTimes = new HashMap<>();
    private String[] user;

    public static DeviceAddStore get() {
        return INSTANCE;
    }

    public synchronized boolean setDeviceAuth(String sn, String account, String password) throws BusinessException {
        check(sn);
        auths.put(sn, new String[]{account, password});
        return true;
    }

    /** The account and password the app handed over for the device, or null. */
    public synchronized String[] deviceAuth(String sn) {
        return auths.get(sn);
    }

    public synchronized boolean relateDevices(String doorbellSn, List<String> sns) throws BusinessException {
        check(doorbellSn);
        relatedTo(doorbellSn).addAll(sns);
        return true;
    }

    public synchronized boolean bindDoorBells(List<DoorBellRefInfo> refs) throws BusinessException {
        for (DoorBellRefInfo ref : refs) {
            check(ref.getDoorBellId());
            if ("1".equals(ref.getState())) {
                relatedTo(ref.getDoorBellId()).add(ref.getSmallBellId());
            } else {
                relatedTo(ref.getDoorBellId()).remove(ref.getSmallBellId());
            }
        }
        return true;
    }

    /** The devices and bells related to the doorbell, in the order they were related. */
    public synchronized List<String> related(String doorbellSn) {
        return new ArrayList<>(relatedTo(doorbellSn));
    }

    /** Keeps a date ("day") or week range; an empty begin and end turn summer time off. */
    public synchronized boolean setSummerTime(String sn, String mode, String areaIndex, String timeZone, String begin, String end) throws BusinessException {
        check(sn);
        TimeZoneQueryByDay.ResponseData time = summerTime(sn);
        time.mode = mode;
        time.areaIndex = areaIndex;
        time.timeZone = timeZone;
        boolean week = "week".equals(mode);
        time.beginSunTime = week ? "" : begin;
        time.endSunTime = week ? "" : end;
        time.beginWeekSunTime = week ? begin : "";
        time.endWeekSunTime = week ? end : "";
        summerTimes.put(sn, time);
        return true;
    }

    /** The device's summer time: off, in time zone 0, until one is set. */
    public synchronized TimeZoneQueryByDay.ResponseData summerTime(String sn) throws BusinessException {
        check(sn);
        TimeZoneQueryByDay.ResponseData time = summerTimes.get(sn);
        if (time == null) {
            time = new TimeZoneQueryByDay.ResponseData();
            time.timeZone = "0";
            time.mode = "day";
            time.beginSunTime = time.endSunTime = time.beginWeekSunTime = time.endWeekSunTime = "";
        }
        return time;
    }

    public synchronized void setUserInfo(String userName, String host) {
        user = new String[]{userName, host};
    }

    private Set<String> relatedTo(String doorbellSn) {
        Set<String> set = related.get(doorbellSn);
        if (set == null) {
            set = new LinkedHashSet<>();
            related.put(doorbellSn, set);
        }
        return set;
    }

    private static void check(String sn) throws BusinessException {
        if (TextUtils.isEmpty(sn)) {
            throw new BusinessException(CloudStandIn.ERROR_NO_DEVICE);
        }
    }
}
