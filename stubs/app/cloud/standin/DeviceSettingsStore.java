/*
 * Stand-in for the cloud's device settings service (a server that can't be had here): the settings
 * that the device page and its settings screens read and write, kept in memory per device serial
 * number. Each setting starts as the device's factory value; a get answers a copy of what the last
 * set stored, so a screen that edits what it read changes nothing until it saves. Each set is kept
 * in the device's log.
 */
package app.cloud.standin;

import com.google.gson.Gson;
import com.lechange.opensdk.api.bean.setDeviceWakeupParam;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPasswordBean;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdBean;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessTempPwdList;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.entity.ChannelsElement;
import com.mm.android.mobilecommon.entity.SubscribeBean;
import com.mm.android.mobilecommon.entity.SubscribeFullBean;
import com.mm.android.mobilecommon.entity.DeviceSensitivityInfo;
import com.mm.android.mobilecommon.entity.LightTimeSectionInfo;
import com.mm.android.mobilecommon.entity.LinkedChanelBeans;
import com.mm.android.mobilecommon.entity.TimeSlice;
import com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.DeviceAppLogInfo;
import com.mm.android.mobilecommon.entity.device.DeviceLogInfo;
import com.mm.android.mobilecommon.entity.db.ddns.DDNSConfig;
import com.mm.android.mobilecommon.entity.doorbell.QueryRingNumInfo;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.entity.solarIpc.DeviceEventReportConfig;
import com.mm.android.mobilecommon.entity.solarIpc.SolarIPCStorage;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.entity.things.MotionRegionInfo;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.entity.wifi.ScanWifiInfoElement;
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig;
import com.mm.android.mobilecommon.entity.wifi.UPnPResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class DeviceSettingsStore {
    /** BusinessException code for a value the device does not take. */
    static final int INVALID_VALUE = 3005;
    /** BusinessException code of a sleeping camera. */
    static final int ASLEEP = 3067;
    private static final Gson GSON = new Gson();
    private static final Map<String, Object> VALUES = new HashMap<>();
    /** Each device's log, newest first: an entry for each setting set. */
    private static final Map<String, List<DeviceLogInfo>> LOGS = new HashMap<>();

    /** The device's setting under key, or a copy of factory when none was set. */
    static synchronized <T> T get(String sn, String key, T factory) {
        Object value = VALUES.get(sn + "#" + key);
        return copy(value == null ? factory : (T) value);
    }

    static synchronized void put(String sn, String key, Object value) {
        VALUES.put(sn + "#" + key, copy(value));
        String device = sn.split("#")[0];
        if (!LOGS.containsKey(device)) {
            LOGS.put(device, new ArrayList<>());
        }
        DeviceLogInfo log = new DeviceLogInfo();
        log.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date()));
        log.setType(key);
        log.setUser("admin");
        LOGS.get(device).add(0, log);
    }

    /** What was set on the device, newest first (as its log keeps it). */
    static synchronized List<DeviceLogInfo> deviceLog(String sn) {
        return new ArrayList<>(LOGS.containsKey(sn) ? LOGS.get(sn) : Collections.emptyList());
    }

    /** The same operations as the app made them. */
    static synchronized List<DeviceAppLogInfo> appLog(String sn) {
        List<DeviceAppLogInfo> operations = new ArrayList<>();
        for (DeviceLogInfo log : deviceLog(sn)) {
            DeviceAppLogInfo operation = new DeviceAppLogInfo();
            operation.setCreateTime(log.getTime());
            operation.setOperateType(log.getType());
            operation.setOperateUserName(log.getUser());
            operations.add(operation);
        }
        return operations;
    }

    static synchronized void forget(String sn) {
        VALUES.keySet().removeIf(key -> key.startsWith(sn + "#"));
        LOGS.remove(sn);
    }

    /** Stores value when valid; answers valid (a device refuses a value it does not take). */
    static synchronized boolean set(String sn, String key, Object value, boolean valid) {
        if (valid) {
            put(sn, key, value);
        }
        return valid;
    }

    private static <T> T copy(T value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        return (T) GSON.fromJson(GSON.toJson(value), value.getClass());
    }

    /**
     * Sets a door device's temporary password (six digits, valid from start to a later end, both
     * "yyyy-MM-dd HH:mm:ss"); 0 when the device took it.
     */
    static int setTempPassword(DoorAccessTempPasswordBean bean) throws BusinessException {
        checkTempPassword(bean.getDoorTempPassword(), bean.getValidDateStart(), bean.getValidDateEnd(), "yyyy-MM-dd HH:mm:ss");
        put(bean.getDeviceId(), "tempPassword", bean);
        return 0;
    }

    /** Sets the temporary passwords of a device that keeps a list ("yyyyMMddTHHmmss" times). */
    static int setTempPasswords(String snAndChannel, List<DoorAccessTempPwdBean> passwords) throws BusinessException {
        for (DoorAccessTempPwdBean password : passwords) {
            checkTempPassword(password.getPassword(), password.getBeginTime(), password.getEndTime(), "yyyyMMdd'T'HHmmss");
        }
        DoorAccessTempPwdList list = new DoorAccessTempPwdList();
        list.setTempPwdList(passwords);
        put(snAndChannel, "tempPasswords", list);
        return 0;
    }

    private static void checkTempPassword(String password, String start, String end, String pattern) throws BusinessException {
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            if (password != null && password.matches("\\d{6}") && format.parse(start).before(format.parse(end))) {
                return;
            }
        } catch (ParseException | NullPointerException e) {
            // refused below
        }
        throw new BusinessException(INVALID_VALUE);
    }

    /** A device's serial number: its cloud entity's, or its address for a local device. */
    static String sn(Device device) {
        return device.getCloudDevice() != null ? device.getCloudDevice().getSn() : device.getIp();
    }

    /** Sleep below 20 % battery, off; the three modes offered; no wake-up slots. */
    static SolarWorkMode factoryWorkMode() {
        SolarWorkMode mode = new SolarWorkMode();
        mode.setMode("6");
        mode.setModes(Arrays.asList("6", "7", "8"));
        mode.getLowPowerSleep().setElectricity("20");
        return mode;
    }

    /** Channel 0 reports motion and human detection; the other events are off. */
    static DeviceEventReportConfig factoryEventReport() {
        DeviceEventReportConfig config = new DeviceEventReportConfig();
        DeviceEventReportConfig.ChannelsElement channel = new DeviceEventReportConfig.ChannelsElement();
        String[] events = {"VideoMotion", "PassiveInfrared", "SmartMotionHuman", "SmartMotionVehicle", "CrossLineDetection", "FaceDetection"};
        for (int i = 0; i < events.length; i++) {
            DeviceEventReportConfig.ChannelsElement.EventStatusElement event = new DeviceEventReportConfig.ChannelsElement.EventStatusElement();
            event.setEvents(events[i]);
            event.setEnable(i == 0 || i == 2);
            channel.getEventStatus().add(event);
        }
        config.getChannels().add(channel);
        return config;
    }

    /** Three ringtones, the first in use. */
    static RingstoneConfig factoryRingtones() {
        RingstoneConfig config = new RingstoneConfig();
        for (int i = 1; i <= 3; i++) {
            RingstoneConfig.RingBean ring = new RingstoneConfig.RingBean();
            ring.setName("Ringtone " + i);
            config.getList().add(ring);
        }
        return config;
    }

    /** On the first network of the device's Wi-Fi scan, linked. */
    static CurWifiInfo factoryWifi() {
        CurWifiInfo wifi = new CurWifiInfo();
        wifi.setSSID("Office");
        wifi.setLinkEnable(true);
        return wifi;
    }

    /** Middle motion sensitivity: level 3 of 5. */
    static MotionRegionInfo factoryMotionRegion() {
        MotionRegionInfo region = new MotionRegionInfo();
        region.setSensitive(60);
        region.setThreshold(8);
        region.setStall(3);
        return region;
    }

    static DeviceSensitivityInfo sensitivity(String level) {
        DeviceSensitivityInfo info = new DeviceSensitivityInfo();
        info.setSensitivity(level);
        return info;
    }

    /** On DHCP; the address it last had from it. */
    static ArcWiredNetWorkBean factoryWired() {
        ArcWiredNetWorkBean wired = new ArcWiredNetWorkBean();
        wired.setDhcpEnable(true);
        wired.setIpAddress("192.168.1.108");
        wired.setSubnetMask("255.255.255.0");
        wired.setDefaultGateway("192.168.1.1");
        wired.setDnsServers(Arrays.asList("192.168.1.1", "0.0.0.0"));
        wired.setPhysicalAddress("3c:ef:8c:00:01:08");
        return wired;
    }

    /** A static address needs a valid address, mask, gateway and first DNS server; the MAC stays. */
    static boolean setWired(String sn, ArcWiredNetWorkBean wired) throws BusinessException {
        if (!wired.isDhcpEnable()) {
            for (String address : new String[]{wired.getIpAddress(), wired.getSubnetMask(), wired.getDefaultGateway(), wired.getDnsServers().get(0)}) {
                if (!StringHelper.isIP(address)) {
                    throw new BusinessException(INVALID_VALUE);
                }
            }
        }
        wired.setPhysicalAddress(get(sn, "wired", factoryWired()).getPhysicalAddress());
        put(sn, "wired", wired);
        return true;
    }

    /** The networks around every device: two secured ones and an open one. */
    static List<ScanWifiInfoElement> scanWifi() {
        List<ScanWifiInfoElement> networks = new ArrayList<>();
        String[][] seen = {{"Office", "5", "WPA2"}, {"Lab", "3", "WPA2"}, {"Guest", "2", "OPEN"}};
        for (String[] one : seen) {
            ScanWifiInfoElement network = new ScanWifiInfoElement();
            network.setSsid(one[0]);
            network.setIntensity(Integer.parseInt(one[1]));
            network.setAuth(one[2]);
            networks.add(network);
        }
        return networks;
    }

    /** Joins a network in range; a secured one takes a WPA passphrase (8 to 63 characters). */
    static boolean connectWifi(String sn, String ssid, String password) {
        for (ScanWifiInfoElement network : scanWifi()) {
            if (network.getSsid().equals(ssid) && ("OPEN".equals(network.getAuth()) || password != null && password.length() >= 8 && password.length() <= 63)) {
                CurWifiInfo wifi = new CurWifiInfo();
                wifi.setSSID(ssid);
                wifi.setLinkEnable(true);
                put(sn, "wifi", wifi);
                return true;
            }
        }
        return false;
    }

    /** Channel 0 with no light slots. */
    static LightTimeSectionInfo factoryLightSchedule() {
        LightTimeSectionInfo info = new LightTimeSectionInfo();
        info.getChannels().add(new ChannelsElement());
        return info;
    }

    /** Each day keeps six slots at most, each beginning before it ends ("THHmmss"). */
    static boolean setLightSchedule(String sn, LightTimeSectionInfo info) throws BusinessException {
        for (ChannelsElement channel : info.getChannels()) {
            Map<String, Integer> perDay = new HashMap<>();
            for (TimeSlice slice : channel.getRules()) {
                perDay.merge(slice.getPeriod(), 1, Integer::sum);
                if (perDay.get(slice.getPeriod()) > 6 || slice.getBeginTime().compareTo(slice.getEndTime()) >= 0) {
                    throw new BusinessException(INVALID_VALUE);
                }
            }
        }
        put(sn, "lightSchedule", info);
        return true;
    }

    /** Every device has one SD card ("SD1"), 32 GB, 12 GB of it used. */
    static SolarIPCStorage storage(String sn, String id) throws BusinessException {
        if (!"SD1".equals(id)) {
            throw new BusinessException(INVALID_VALUE);
        }
        SolarIPCStorage card = new SolarIPCStorage();
        card.setId(id);
        card.setName("SD card");
        card.setTotalBytes(32_000_000_000L);
        card.setUsedBytes(12_000_000_000L);
        card.setStatus("Normal");
        return get(sn, "storage#" + id, card);
    }

    static List<SolarIPCStorage> storages(String sn) throws BusinessException {
        return new ArrayList<>(Collections.singletonList(storage(sn, "SD1")));
    }

    /** Formatting empties the card. */
    static boolean format(String sn, String id) throws BusinessException {
        SolarIPCStorage card = storage(sn, id);
        card.setUsedBytes(0);
        put(sn, "storage#" + id, card);
        return true;
    }

    /** UPnP off, its mappings (HTTP 80, TCP 37777, RTSP 554) on. */
    static UPnPResult factoryUpnp() {
        UPnPResult upnp = new UPnPResult();
        String[] names = {"HTTP", "TCP", "RTSP"};
        String[] ports = {"80", "37777", "554"};
        for (int i = 0; i < names.length; i++) {
            UPnPConfig mapping = new UPnPConfig();
            mapping.setName(names[i]);
            mapping.setInnerPort(ports[i]);
            mapping.setServiceType(i);
            mapping.setEnable(true);
            upnp.getUpnpConfigs().add(mapping);
        }
        return upnp;
    }

    /** A mapping works while UPnP and the mapping are on; no mappings (the switch alone) keeps the device's. */
    static boolean setUpnp(String sn, boolean enable, List<UPnPConfig> mappings) {
        UPnPResult upnp = new UPnPResult();
        upnp.setEnable(enable);
        mappings = mappings.isEmpty() ? get(sn, "upnp", factoryUpnp()).getUpnpConfigs() : mappings;
        for (UPnPConfig mapping : mappings) {
            mapping.setWorking(enable && mapping.getEnable());
        }
        upnp.setUpnpConfigs(mappings);
        put(sn, "upnp", upnp);
        return true;
    }

    /** Two DDNS services, neither in use. */
    static DDNSConfig[] factoryDdns() {
        String[][] services = {{"Dyndns DDNS", "DynDNS"}, {"NO-IP DDNS", "No-IP"}};
        DDNSConfig[] configs = new DDNSConfig[services.length];
        for (int i = 0; i < services.length; i++) {
            configs[i] = new DDNSConfig();
            configs[i].setType(services[i][0]);
            configs[i].setAlias(services[i][1]);
            configs[i].setPort(80);
            configs[i].setKeepTime(10);
        }
        return configs;
    }

    /** Puts the service (by type, with a domain) in use; the others go out of use. */
    static boolean saveDdns(String sn, DDNSConfig config) throws BusinessException {
        if (config.getDomain() == null || config.getDomain().isEmpty()) {
            throw new BusinessException(INVALID_VALUE);
        }
        DDNSConfig[] configs = get(sn, "ddns", factoryDdns());
        for (int i = 0; i < configs.length; i++) {
            boolean chosen = configs[i].getType().equals(config.getType());
            configs[i] = chosen ? config : configs[i];
            configs[i].setEnable(chosen ? 1 : 0);
        }
        put(sn, "ddns", configs);
        return true;
    }

    /** A solar camera's work mode; a sleeping one (after energy saving was chosen) does not answer. */
    static SolarWorkMode workMode(String sn) throws BusinessException {
        if (get(sn, "asleep", false)) {
            throw new BusinessException(ASLEEP);
        }
        return get(sn, "workMode", factoryWorkMode());
    }

    /**
     * Sets one of the modes the camera offers; sleep mode ("6") with its battery level (1 to 100
     * percent). In energy-saving mode ("8") the camera sleeps until it is woken.
     */
    static boolean setWorkMode(String sn, String mode, Boolean sleepEnable, String electricity) throws BusinessException {
        SolarWorkMode work = workMode(sn);
        if (!work.getModes().contains(mode) || sleepEnable != null && !electricity.matches("[1-9][0-9]?|100")) {
            throw new BusinessException(INVALID_VALUE);
        }
        work.setMode(mode);
        if (sleepEnable != null) {
            work.getLowPowerSleep().setEnable(sleepEnable);
            work.getLowPowerSleep().setElectricity(electricity);
        }
        put(sn, "workMode", work);
        put(sn, "asleep", "8".equals(mode));
        return true;
    }

    /**
     * Sets when the camera wakes: its weekly slots ("TimeSection": six at most, each beginning
     * before it ends, "HH:mm:ss"), or a daily window ("TimeInterval", start to end).
     */
    static boolean setWakeup(String sn, List<setDeviceWakeupParam.RequestData.PeriodicWakeupElement> slots, String start, String end, String source) throws BusinessException {
        SolarWorkMode work = workMode(sn);
        if ("TimeSection".equals(source)) {
            java.util.Set<String> distinct = new java.util.HashSet<>();
            ArrayList<SolarWorkMode.TimedWakeup.PeriodicWakeupElement> elements = new ArrayList<>();
            for (setDeviceWakeupParam.RequestData.PeriodicWakeupElement slot : slots) {
                distinct.add(slot.beginTime + "-" + slot.endTime);
                if (distinct.size() > 6 || slot.beginTime.compareTo(slot.endTime) >= 0) {
                    throw new BusinessException(INVALID_VALUE);
                }
                for (String day : slot.period.split(",")) {
                    SolarWorkMode.TimedWakeup.PeriodicWakeupElement element = new SolarWorkMode.TimedWakeup.PeriodicWakeupElement();
                    element.setBeginTime(slot.beginTime);
                    element.setEndTime(slot.endTime);
                    element.setPeriod(day);
                    elements.add(element);
                }
            }
            work.getTimedWakeup().setPeriodicWakeup(elements);
        } else if (start == null || end == null || start.compareTo(end) >= 0) {
            throw new BusinessException(INVALID_VALUE);
        } else {
            put(sn, "wakeWindow", start + "-" + end);
        }
        put(sn, "workMode", work);
        return true;
    }

    /** Turns the events of the request on or off in the channels' configuration; other events stay. */
    static boolean setEventReport(String sn, DeviceEventReportConfig request) {
        DeviceEventReportConfig config = get(sn, "eventReport", factoryEventReport());
        for (DeviceEventReportConfig.ChannelsElement changed : request.getChannels()) {
            for (DeviceEventReportConfig.ChannelsElement channel : config.getChannels()) {
                for (DeviceEventReportConfig.ChannelsElement.EventStatusElement event : channel.getEventStatus()) {
                    for (DeviceEventReportConfig.ChannelsElement.EventStatusElement change : changed.getEventStatus()) {
                        if (channel.getChannelId() == changed.getChannelId() && event.getEvents().equalsIgnoreCase(change.getEvents())) {
                            event.setEnable(change.isEnable());
                        }
                    }
                }
            }
        }
        put(sn, "eventReport", config);
        return true;
    }

    /** The device's rings, the one in use checked. */
    static List<RingsInfo> rings(String sn) {
        RingstoneConfig config = get(sn, "ringtone", factoryRingtones());
        List<RingsInfo> rings = new ArrayList<>();
        for (int i = 0; i < config.getList().size(); i++) {
            RingsInfo ring = new RingsInfo();
            ring.setIndex(i);
            ring.setRingsName(config.getList().get(i).getName());
            ring.setChecked(i == config.getRingIndex());
            rings.add(ring);
        }
        return rings;
    }

    /** The same rings by number, played on ring number 2. */
    static QueryRingNumInfo ringNumbers(String sn) {
        QueryRingNumInfo info = new QueryRingNumInfo();
        info.setRingNumber("2");
        for (RingsInfo ring : rings(sn)) {
            QueryRingNumInfo.RingNumInfo number = new QueryRingNumInfo.RingNumInfo();
            number.setIndex(ring.getIndex());
            number.setName(ring.getRingsName());
            number.setChecked(ring.isChecked());
            info.getList().add(number);
        }
        return info;
    }

    static boolean setRing(String sn, int index) throws BusinessException {
        RingstoneConfig config = get(sn, "ringtone", factoryRingtones());
        if (index < 0 || index >= config.getList().size()) {
            throw new BusinessException(INVALID_VALUE);
        }
        config.setRingIndex(index);
        put(sn, "ringtone", config);
        return true;
    }

    /** Keeps the alarms subscribed (alarm id to channels); an empty map keeps those kept. */
    static void subscribe(String sn, Map<String, List<Integer>> events) {
        if (events.isEmpty()) {
            return;
        }
        SubscribeFullBean subscribed = new SubscribeFullBean();
        for (Map.Entry<String, List<Integer>> event : events.entrySet()) {
            SubscribeBean bean = new SubscribeBean();
            bean.setAlarmId(Integer.parseInt(event.getKey()));
            bean.setNums(event.getValue());
            subscribed.getEvents().add(bean);
        }
        put(sn, "subscribed", subscribed);
    }

    static List<SubscribeBean> subscribed(String sn) {
        return get(sn, "subscribed", new SubscribeFullBean()).getEvents();
    }

    /** A recorder's four channels: the first two linked to cameras of the recorder's own cable. */
    static LinkedChanelBeans[] factoryChannels() {
        LinkedChanelBeans[] channels = new LinkedChanelBeans[4];
        for (int i = 0; i < channels.length; i++) {
            channels[i] = new LinkedChanelBeans();
            channels[i].UniqueChannel = i;
            channels[i].DeviceInfo.Enable = i < 2;
            channels[i].DeviceInfo.PoE = false;
            channels[i].DeviceInfo.Name = "IPC " + (i + 1);
            channels[i].DeviceInfo.Address = "192.168.1." + (64 + i);
        }
        return channels;
    }

    /** Links (with the camera's address) or unlinks one of the recorder's channels. */
    static boolean linkChannel(String sn, int uniqueChannel, boolean enable, String address) throws BusinessException {
        LinkedChanelBeans[] channels = get(sn, "channels", factoryChannels());
        if (uniqueChannel < 0 || uniqueChannel >= channels.length || address != null && !StringHelper.isIP(address)) {
            throw new BusinessException(INVALID_VALUE);
        }
        channels[uniqueChannel].DeviceInfo.Enable = enable;
        if (address != null) {
            channels[uniqueChannel].DeviceInfo.Address = address;
        }
        put(sn, "channels", channels);
        return true;
    }
}
