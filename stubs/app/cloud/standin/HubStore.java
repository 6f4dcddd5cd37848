/*
 * Stand-in for the cloud's alarm hub service (a server that commands the hubs, which can't be had
 * here): each hub's areas and their arming modes, its parts (per area, with model, type and name),
 * users, cards (and the cards held to its reader), SIA alarm-centre entries, fault detection,
 * link warning, manual tests, authorization (deposit) and emergency alarms, in memory. It acts as
 * a hub does: arming starts the hub's exit delay and takes effect when it ends or is skipped,
 * refuses an area whose zones are open unless forced, and refuses moving or deleting parts and
 * deleting areas while an area involved is armed; it pairs a detector into a disarmed area (the
 * add flow) and cancels the pairing in progress. Each part keeps its settings as the hub reports
 * them (the DCloud GetSmartDevInfo form), and each hub its parts' scenes (GetSceneModeDetails form);
 * answers about parts and scenes are those DCloud replies, converted as the app's cloud client does
 * (AlarmDataMapper). CloudStandIn delegates its hub members here.
 */
package app.cloud.standin;

import android.os.SystemClock;
import android.text.TextUtils;

import app.alarm.convert.AlarmDataMapper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;
import com.mm.android.mobilecommon.entity.arc.ArcExternalInputBean;
import com.mm.android.mobilecommon.entity.arc.ArcGetAccessoryStatus;
import com.mm.android.mobilecommon.entity.arc.ArcManuTestBean;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartUpgrade;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.ArcWifiConnectResult;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo;
import com.mm.android.mobilecommon.entity.arc.SceneListBean;
import com.mm.android.mobilecommon.entity.arc.TimeInfoItem;
import com.mm.android.mobilecommon.entity.arc.mode.ArcSetModeBean;
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean;
import com.mm.android.mobilecommon.entity.arc.mode.DetailElement;
import com.mm.android.mobilecommon.entity.arc.mode.ZoneAbnormalElement;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.telrilor.ArcSIAProtocolBean;
import com.mm.android.mobilecommon.entity.telrilor.LinkWarnBean;
import com.mm.android.mobilecommon.entity.telrilor.TelriLorFaultBean;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.telberen.client.api.dclouddms.alarmgateway.GetSceneModeAvailableState;
import com.telberen.client.api.dclouddms.alarmgateway.GetSceneModeDetails;
import com.telberen.client.api.dclouddms.alarmgateway.GetSceneModeList;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetAccessoryStatus;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetAddApInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetSmartDevInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetWifiConnectResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class HubStore {
    /** The hub is offline. */
    public static final int ERROR_OFFLINE = 3040;
    /** Refused while an area involved is armed (home or away). */
    public static final int ERROR_AREA_ARMED = 3041;
    /** No such area, part or user, or the area can't be deleted (default area, or holds parts). */
    public static final int ERROR_NOT_FOUND = 3042;
    /** The most areas a hub holds. */
    public static final int MAX_AREAS = 32;
    /** Fault detection catalogs a hub knows. */
    /** The newest firmware the cloud holds, by part model. */
    static final Map<String, String> LATEST_FIRMWARE = new HashMap<>();

    static {
        LATEST_FIRMWARE.put("ARK30T-W2", "V1.002.0000000.0.R.20220322");
    }

    /** Part types a scene can switch (the rest are detectors that set scenes off). */
    static final List<String> OUTPUT_TYPES = Arrays.asList("Relay", "WallSwitch", "Socket", "AlarmBell");
    static final List<String> FAULT_CATALOGS = Arrays.asList("powerFault", "chassisIntrusion", "p2POffline",
            "wiredAndWifi", "mobileNetFault", "RFJamming");

    private static final HubStore INSTANCE = new HubStore();
    private final Map<String, Hub> hubs = new HashMap<>();
    private final Gson gson = new Gson();

    /** One part of a hub, in the area with id area. */
    public static class Part {
        public String sn;
        public String name;
        public String model;
        public String type;
        public int area;
        public int shortAddr;
        /** "on" while the door (or zone) is open, which keeps its area from arming. */
        public String doorState;
        public String operationMode;
        public String version;
        /** The part's settings (enable, sensitivity, delays, switches...) as the hub reports them. */
        public GetSmartDevInfo.ResponseData.ResultsElement settings = new GetSmartDevInfo.ResponseData.ResultsElement();
    }

    /** A scene of one of the hub's parts: what sets it off and what it does. */
    static class Scene {
        String partSn;
        GetSceneModeDetails.ResponseData detail;
    }

    /** One hub: its areas by id, parts, users, cards and settings. */
    public static class Hub {
        public boolean online = true;
        /** Seconds from an arm request to the areas being armed ("Immediate" skips it). */
        public int exitDelay = 30;
        public final Map<Integer, AreaRoomBean> areas = new LinkedHashMap<>();
        public final List<Part> parts = new ArrayList<>();
        public final List<ArcUserBean> users = new ArrayList<>();
        public final List<ArcCardBean> cards = new ArrayList<>();
        /** Cards held to the hub's reader, read by the next card enrolment. */
        public final LinkedList<String> reader = new LinkedList<>();
        public final List<ArcSIAProtocolBean> sia = new ArrayList<>();
        public final Map<String, Boolean> faults = new HashMap<>();
        public boolean alarmBell;
        public boolean disarmAlarmBell;
        /** Time left of the installer's authorization ("-1" for ever), null when none. */
        public String deposit;
        public int emergencyAlarms;
        private String pendingMode;
        private List<Integer> pendingAreas;
        private long pendingEnd;
        private int nextUser = 1;
        private int nextTest = 1;
        final List<Scene> scenes = new ArrayList<>();

        /** The scenes' ids, in the order they were added. */
        public List<Integer> scenes() {
            List<Integer> ids = new ArrayList<>();
            for (Scene scene : scenes) {
                ids.add(scene.detail.sceneId);
            }
            return ids;
        }
        private int nextScene = 1;
        /** The part last paired, until the next pairing or its cancel. */
        private Part pairing;
    }

    public static HubStore get() {
        return INSTANCE;
    }

    /** Adds (or returns) the hub, with its default area 0. */
    public synchronized Hub addHub(String sn) {
        Hub hub = hubs.get(sn);
        if (hub == null) {
            hub = new Hub();
            hubs.put(sn, hub);
            newArea(hub, "Default area");
            for (int i = 0; i < 2; i++) {
                ArcSIAProtocolBean centre = new ArcSIAProtocolBean();
                centre.setHeart(60);
                centre.setEncryption("None");
                centre.setConnectType("TCP");
                centre.setProtocolType("SIA-DC09");
                hub.sia.add(centre);
            }
        }
        return hub;
    }

    public synchronized AreaRoomBean addArea(String sn, String name) {
        return copy(newArea(addHub(sn), name), AreaRoomBean.class);
    }

    /** Adds a part to the area and returns its serial number. */
    public synchronized String addPart(String sn, int area, String model, String type, String name) {
        Hub hub = addHub(sn);
        Part part = new Part();
        part.shortAddr = hub.parts.isEmpty() ? 1 : hub.parts.get(hub.parts.size() - 1).shortAddr + 1;
        part.sn = sn + "-P" + part.shortAddr;
        part.area = area;
        part.model = model;
        part.type = type;
        part.name = name;
        part.settings.sensorType = "NO"; // its output and wired inputs are normally open
        part.settings.externalSensorType = "NO";
        if ("ARM320-W2".equals(model)) { // the input expander reports its wired input
            GetSmartDevInfo.ResponseData.ResultsElement.ExternalSensorElement input = new GetSmartDevInfo.ResponseData.ResultsElement.ExternalSensorElement();
            input.alarmType = "Intrusion";
            part.settings.externalSensor.add(input);
        }
        hub.parts.add(part);
        return part.sn;
    }

    /** Holds a card to the hub's reader. */
    public synchronized void holdCard(String sn, String cardId) {
        addHub(sn).reader.add(cardId);
    }

    public synchronized Hub hub(String sn) {
        return hubs.get(sn);
    }

    public synchronized void clear() {
        hubs.clear();
    }

    // Areas and modes.

    synchronized ArrayList<AreaRoomBean> listAreas(String sn) throws BusinessException {
        Hub hub = online(sn);
        settle(hub);
        ArrayList<AreaRoomBean> list = new ArrayList<>();
        for (AreaRoomBean area : hub.areas.values()) {
            AreaRoomBean copy = copy(area, AreaRoomBean.class);
            List<Integer> zones = new ArrayList<>();
            for (Part part : hub.parts) {
                if (part.area == area.getId()) {
                    zones.add(part.shortAddr);
                }
            }
            copy.setZone(zones);
            list.add(copy);
        }
        return list;
    }

    synchronized AreaRoomBean createArea(String sn, String name) throws BusinessException {
        Hub hub = online(sn);
        if (hub.areas.size() >= MAX_AREAS || TextUtils.isEmpty(name)) {
            return null;
        }
        return copy(newArea(hub, name), AreaRoomBean.class);
    }

    /** Renames the given areas, by id. */
    synchronized boolean renameAreas(String sn, List<AreaRoomBean> areas) throws BusinessException {
        Hub hub = online(sn);
        for (AreaRoomBean area : areas) {
            AreaRoomBean stored = hub.areas.get(area.getId());
            if (stored == null || TextUtils.isEmpty(area.getName())) {
                return false;
            }
            stored.setName(area.getName());
        }
        return true;
    }

    synchronized boolean deleteArea(String sn, int id) throws BusinessException {
        Hub hub = online(sn);
        settle(hub);
        AreaRoomBean area = hub.areas.get(id);
        if (area == null || id == 0 || partIn(hub, id)) {
            throw new BusinessException(ERROR_NOT_FOUND);
        }
        if (armed(area)) {
            throw new BusinessException(ERROR_AREA_ARMED);
        }
        hub.areas.remove(id);
        return true;
    }

    /**
     * profile "Auto" or "Force", mode "p1"/"T"/"D", operation "Delayed"/"Immediate"/"Cancel"/
     * "Query", for the areas (none: all enabled areas).
     */
    synchronized ArcSetModeBean setMode(String sn, String profile, String mode, String operation, List<Integer> roomIds)
            throws BusinessException {
        Hub hub = online(sn);
        ArcSetModeBean answer = new ArcSetModeBean();
        if ("Cancel".equalsIgnoreCase(operation)) {
            hub.pendingMode = null;
            return answer;
        }
        if ("Query".equalsIgnoreCase(operation)) {
            settle(hub);
            if (hub.pendingMode != null) {
                answer.setArmResult(2);
                answer.setDelayTime(secondsLeft(hub));
            }
            return answer;
        }
        List<Integer> targets = new ArrayList<>();
        for (AreaRoomBean area : hub.areas.values()) {
            if (roomIds == null || roomIds.isEmpty() ? area.isEnable() : roomIds.contains(area.getId())) {
                targets.add(area.getId());
            }
        }
        if (!"D".equalsIgnoreCase(mode) && !"Force".equalsIgnoreCase(profile)) {
            List<DetailElement> refused = openZones(hub, targets);
            if (!refused.isEmpty()) {
                answer.setArmResult(1);
                answer.setDetail(refused);
                return answer;
            }
        }
        if ("D".equalsIgnoreCase(mode) || hub.exitDelay <= 0 || !"Delayed".equalsIgnoreCase(operation)) {
            hub.pendingMode = null;
            apply(hub, mode, targets);
            return answer;
        }
        hub.pendingMode = mode;
        hub.pendingAreas = targets;
        hub.pendingEnd = SystemClock.uptimeMillis() + hub.exitDelay * 1000L;
        answer.setArmResult(2);
        answer.setDelayTime(hub.exitDelay);
        return answer;
    }

    synchronized String deposit(String sn) throws BusinessException {
        return online(sn).deposit;
    }

    synchronized boolean cancelDeposit(String sn) throws BusinessException {
        online(sn).deposit = null;
        return true;
    }

    synchronized boolean triggerAlarm(String sn) throws BusinessException {
        // In this stub the request is only counted: no siren sounds and no alarm centre gets a
        // report, as it would when a real hub raises an emergency alarm.
        online(sn).emergencyAlarms++;
        return true;
    }

    // Parts.

    synchronized List<AlarmPartEntity> listParts(String sn, Integer area) throws BusinessException {
        return AlarmDataMapper.toAlarmPartEntities(partsReply(online(sn), area, null));
    }

    /** The hub's GetSmartDevInfo reply: its parts (in the area, or the one part, when given) with their settings. */
    private GetSmartDevInfo.ResponseData partsReply(Hub hub, Integer area, String partSn) {
        GetSmartDevInfo.ResponseData reply = new GetSmartDevInfo.ResponseData();
        for (Part part : hub.parts) {
            if ((area == null || part.area == area) && (partSn == null || part.sn.equals(partSn))) {
                GetSmartDevInfo.ResponseData.ResultsElement element = copy(part.settings, GetSmartDevInfo.ResponseData.ResultsElement.class);
                element.sn = part.sn;
                element.name = part.name;
                element.model = part.model;
                element.type = part.type;
                element.shortAddr = part.shortAddr;
                element.doorState = part.doorState;
                element.operationMode = part.operationMode;
                element.version = part.version;
                element.subSystems = new ArrayList<>(Arrays.asList(part.area));
                // Every part gets the same online state, full battery and signal intensity 5 in
                // this stub, whatever its settings; a real hub reports what each part last sent
                // it.
                element.online = 2;
                element.batteryPercent = 100;
                element.intensity = 5;
                reply.results.add(element);
            }
        }
        return reply;
    }

    synchronized ArcPartInfo partInfo(String sn, String partSn) throws BusinessException {
        Hub hub = online(sn);
        part(hub, partSn);
        return AlarmDataMapper.toArcPartInfo(partsReply(hub, null, partSn));
    }

    /** Keeps the part's name and the settings that the hub knows under the same names. */
    synchronized boolean savePart(String sn, String partSn, ArcPartInfo info) throws BusinessException {
        Part part = part(online(sn), partSn);
        JsonObject settings = gson.toJsonTree(part.settings).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : gson.toJsonTree(info).getAsJsonObject().entrySet()) {
            if (settings.has(entry.getKey())) {
                settings.add(entry.getKey(), entry.getValue());
            }
        }
        part.settings = gson.fromJson(settings, GetSmartDevInfo.ResponseData.ResultsElement.class);
        if (info.getName() != null) {
            part.name = info.getName();
        }
        return true;
    }

    synchronized boolean deletePart(String sn, String partSn) throws BusinessException {
        Hub hub = online(sn);
        Part part = part(hub, partSn);
        checkDisarmed(hub, part.area);
        hub.parts.remove(part);
        return true;
    }

    /** Moves the part, by short address, to the area with the given id. */
    /**
     * Pairs a detector (model, type) into the area; refused while the area is armed. It keeps the
     * serial number given, else (found by radio) gets one of the hub's own.
     */
    synchronized boolean pairPart(String sn, int area, String partSn, String model, String type) throws BusinessException {
        Hub hub = online(sn);
        if (!hub.areas.containsKey(area)) {
            throw new BusinessException(ERROR_NOT_FOUND);
        }
        checkDisarmed(hub, area);
        addPart(sn, area, model, type, model);
        hub.pairing = hub.parts.get(hub.parts.size() - 1);
        if (!TextUtils.isEmpty(partSn)) {
            hub.pairing.sn = partSn;
        }
        return true;
    }

    /** Takes the part last paired out of the hub again; false when no pairing is in progress. */
    synchronized boolean cancelPairing(String sn) throws BusinessException {
        Hub hub = online(sn);
        if (hub.pairing == null) {
            return false;
        }
        hub.parts.remove(hub.pairing);
        hub.pairing = null;
        return true;
    }

    synchronized boolean movePart(String sn, int shortAddr, String areaId) throws BusinessException {
        Hub hub = online(sn);
        int to = Integer.parseInt(areaId);
        for (Part part : hub.parts) {
            if (part.shortAddr == shortAddr && hub.areas.containsKey(to)) {
                checkDisarmed(hub, part.area);
                checkDisarmed(hub, to);
                part.area = to;
                return true;
            }
        }
        throw new BusinessException(ERROR_NOT_FOUND);
    }

    synchronized boolean upgradePart(String sn, String partSn) throws BusinessException {
        Part part = part(online(sn), partSn);
        if (LATEST_FIRMWARE.containsKey(part.model)) {
            // The new version is set at once in this stub, with no download or install step; on a
            // real hub a part's upgrade takes time before it runs the new firmware.
            part.version = LATEST_FIRMWARE.get(part.model);
        }
        return true;
    }

    synchronized boolean setOperationMode(String sn, String partSn, String mode) throws BusinessException {
        part(online(sn), partSn).operationMode = mode;
        return true;
    }

    // Users and cards.

    synchronized List<ArcUserBean> listUsers(String sn) throws BusinessException {
        return copy(online(sn).users, new TypeToken<List<ArcUserBean>>() { }.getType());
    }

    synchronized boolean addUser(String sn, String name, String password, String holdingCode,
                                 List<AuthorityStatusBean> authorities, List<AreaRoomBean> areas) throws BusinessException {
        Hub hub = online(sn);
        for (ArcUserBean user : hub.users) {
            if (user.getName().equals(name)) {
                return false;
            }
        }
        ArcUserBean user = new ArcUserBean();
        user.setUserNumber(hub.nextUser);
        user.setId(String.valueOf(hub.nextUser++));
        user.setGroup(hub.users.isEmpty() ? "Admin" : "User");
        user.setCard(new ArrayList<String>());
        List<String> names = new ArrayList<>();
        for (AuthorityStatusBean authority : authorities) {
            names.add(authority.getAuthorityName());
        }
        List<Integer> ids = new ArrayList<>();
        for (AreaRoomBean area : areas) {
            ids.add(area.getId());
        }
        set(user, name, password, holdingCode, names, ids);
        hub.users.add(user);
        return true;
    }

    /** Changes the user's name, password, holding code, authorities, areas and cards. */
    synchronized boolean modifyUser(String sn, String id, String name, String password, String holdingCode,
                                    List<String> authorities, List<Integer> areas, List<String> cards) throws BusinessException {
        ArcUserBean user = user(online(sn), id);
        set(user, name, password, holdingCode, authorities, areas);
        linkCards(online(sn), user, cards);
        return true;
    }

    /** Links the user's cards (user.getCard()) to it. */
    synchronized boolean linkCards(String sn, ArcUserBean changed) throws BusinessException {
        Hub hub = online(sn);
        linkCards(hub, user(hub, changed.getId()), changed.getCard());
        return true;
    }

    synchronized boolean deleteUser(String sn, String id) throws BusinessException {
        Hub hub = online(sn);
        ArcUserBean user = user(hub, id);
        linkCards(hub, user, new ArrayList<String>());
        hub.users.remove(user);
        return true;
    }

    synchronized List<ArcCardBean> listCards(String sn) throws BusinessException {
        return copy(online(sn).cards, new TypeToken<List<ArcCardBean>>() { }.getType());
    }

    /** The hub reads the next card held to its reader (null: none) and keeps it. */
    synchronized ArcCardBean readCard(String sn) throws BusinessException {
        Hub hub = online(sn);
        String cardId = hub.reader.poll();
        if (cardId == null) {
            return null;
        }
        ArcCardBean card = card(hub, cardId);
        if (card == null) {
            card = new ArcCardBean();
            card.cardId = cardId;
            card.result = true;
            hub.cards.add(card);
        }
        return copy(card, ArcCardBean.class);
    }

    // Settings.

    synchronized List<ArcSIAProtocolBean> listCentres(String sn) throws BusinessException {
        return copy(online(sn).sia, new TypeToken<List<ArcSIAProtocolBean>>() { }.getType());
    }

    synchronized boolean setCentres(String sn, List<ArcSIAProtocolBean> centres) throws BusinessException {
        Hub hub = online(sn);
        for (ArcSIAProtocolBean centre : centres) {
            if (centre.getEnable() && (TextUtils.isEmpty(centre.getIp()) || centre.getPort() <= 0)) {
                return false;
            }
        }
        hub.sia.clear();
        hub.sia.addAll(copy(centres, new TypeToken<List<ArcSIAProtocolBean>>() { }.getType()));
        return true;
    }

    synchronized TelriLorFaultBean faults(String sn) throws BusinessException {
        Map<String, Boolean> f = online(sn).faults;
        return new TelriLorFaultBean(on(f, "powerFault"), on(f, "chassisIntrusion"), on(f, "p2POffline"),
                on(f, "wiredAndWifi"), on(f, "mobileNetFault"), on(f, "RFJamming"));
    }

    synchronized boolean setFault(String sn, String catalog, boolean enable) throws BusinessException {
        Hub hub = online(sn);
        if (!FAULT_CATALOGS.contains(catalog)) {
            return false;
        }
        hub.faults.put(catalog, enable);
        return true;
    }

    synchronized LinkWarnBean linkWarn(String sn) throws BusinessException {
        Hub hub = online(sn);
        return new LinkWarnBean(hub.alarmBell, hub.disarmAlarmBell);
    }

    synchronized boolean setLinkWarn(String sn, boolean alarmBell, boolean disarmAlarmBell) throws BusinessException {
        Hub hub = online(sn);
        hub.alarmBell = alarmBell;
        hub.disarmAlarmBell = alarmBell && disarmAlarmBell;
        return true;
    }

    /**
     * Starts a test report to alarm centre 1 or 2: result 2 (running) with the test's id, or 3
     * when that centre is not set up (disabled or without an address).
     */
    synchronized ArcManuTestBean startTest(String sn, int channel) throws BusinessException {
        Hub hub = online(sn);
        ArcManuTestBean bean = new ArcManuTestBean();
        bean.setTestResult(centreReady(hub, channel) ? 2 : 3);
        bean.setTestId(hub.nextTest++);
        return bean;
    }

    /** A test's outcome: 1 when the centre acknowledged the report, 3 when it could not. */
    synchronized int testResult(String sn, int channel, int testId) throws BusinessException {
        Hub hub = online(sn);
        // The outcome here depends only on the centre's stored settings and the test id, since no
        // report is sent; a centre with an address that cannot be reached still gives 1.
        return testId > 0 && testId < hub.nextTest && centreReady(hub, channel) ? 1 : 3;
    }

    /** Whether the cloud holds newer firmware for the part than it runs (GetAddApInfo). */
    synchronized ArcPartUpgrade partUpgrade(String sn, String partSn) throws BusinessException {
        Part part = part(online(sn), partSn);
        GetAddApInfo.ResponseData reply = new GetAddApInfo.ResponseData();
        reply.apVersion = part.version;
        reply.isExist = true;
        reply.upgradeVersion = LATEST_FIRMWARE.get(part.model);
        reply.canBeUpgrade = part.version != null && reply.upgradeVersion != null && !reply.upgradeVersion.equals(part.version);
        return AlarmDataMapper.toArcPartUpgrade(reply);
    }

    /** The part's state as the hub hears it now: signal, battery, tamper, door (GetAccessoryStatus). */
    synchronized ArcGetAccessoryStatus accessoryStatus(String sn, String partSn) throws BusinessException {
        Part part = part(online(sn), partSn);
        GetAccessoryStatus.ResponseData reply = new GetAccessoryStatus.ResponseData();
        reply.sn = part.sn;
        reply.name = part.name;
        reply.model = part.model;
        reply.doorState = part.doorState;
        // As in partsReply, fixed values in this stub rather than the part's live online state,
        // battery and signal.
        reply.online = 2;
        reply.batteryPercent = 100;
        reply.intensity = 5;
        return AlarmDataMapper.toArcAccessoryStatus(reply);
    }

    /** Starts (state 1) or stops (state 2) a PIR camera's radio link test. */
    synchronized boolean setRfhdTest(String sn, String partSn, boolean start) throws BusinessException {
        GetSmartDevInfo.ResponseData.ResultsElement settings = part(online(sn), partSn).settings;
        settings.rfhdTest.state = start ? 1 : 2;
        // A started link test always reads signal level 4 in this stub, not a level measured over
        // the part's radio link.
        settings.rfhdTest.signalStrengthLevel = start ? 4 : 0;
        return true;
    }

    /** The link test's state and signal level (GetWifiConnectResult). */
    synchronized ArcWifiConnectResult rfhdResult(String sn, String partSn) throws BusinessException {
        GetSmartDevInfo.ResponseData.ResultsElement settings = part(online(sn), partSn).settings;
        GetWifiConnectResult.Response reply = new GetWifiConnectResult.Response();
        reply.data = new GetWifiConnectResult.ResponseData();
        reply.data.state = settings.rfhdTest.state;
        reply.data.signalStrengthLevel = settings.rfhdTest.signalStrengthLevel;
        return AlarmDataMapper.toArcWifiConnectResult(reply);
    }

    synchronized boolean setExternalInput(String sn, String partSn, ArcExternalInputBean input) throws BusinessException {
        GetSmartDevInfo.ResponseData.ResultsElement settings = part(online(sn), partSn).settings;
        settings.alarmType = input.getAlarmType();
        settings.externalSensorEnable = Boolean.TRUE.equals(input.getExternalSensorEnable());
        settings.externalSensorInputType = input.getExternalSensorInputType();
        settings.externalSensorType = input.getExternalSensorType();
        settings.externalSensorPeriod = input.getExternalSensorPeriod();
        settings.externalSensorTimes = input.getExternalSensorTimes();
        settings.externalSensorSensitivity = input.getExternalSensorSensitivity();
        return true;
    }

    /** Switches the part's external tamper input on or off, normally open ("NO") or closed ("NC"). */
    synchronized boolean setExternalTamper(String sn, String partSn, boolean enable, String type) throws BusinessException {
        GetSmartDevInfo.ResponseData.ResultsElement settings = part(online(sn), partSn).settings;
        settings.externalSensorEnable = enable;
        settings.externalSensorType = type;
        return true;
    }

    // Scenes.

    synchronized List<SceneListBean> listScenes(String sn, String partSn, List<Integer> types) throws BusinessException {
        GetSceneModeList.Response reply = new GetSceneModeList.Response();
        reply.data = new GetSceneModeList.ResponseData();
        reply.data.sceneList = new ArrayList<>();
        for (Scene scene : online(sn).scenes) {
            if (scene.partSn.equals(partSn) && (types == null || types.contains(scene.detail.type))) {
                GetSceneModeList.ResponseData.SceneListElement element = new GetSceneModeList.ResponseData.SceneListElement();
                element.id = scene.detail.sceneId;
                element.name = scene.detail.sceneName;
                element.type = scene.detail.type;
                element.enable = scene.detail.enable;
                reply.data.sceneList.add(element);
            }
        }
        return AlarmDataMapper.toSceneListBeans(reply);
    }

    /**
     * What a new scene of the part can use: the hub's areas, the outputs (relays, switches, sirens)
     * and the detectors of each area with the alarms they raise (GetSceneModeAvailableState).
     */
    synchronized SceneBeanInfo sceneChoices(String sn, String partSn) throws BusinessException {
        Hub hub = online(sn);
        part(hub, partSn);
        GetSceneModeAvailableState.Response reply = new GetSceneModeAvailableState.Response();
        GetSceneModeAvailableState.ResponseData data = reply.data = new GetSceneModeAvailableState.ResponseData();
        data.destinationInfos = new ArrayList<>();
        data.areaInfos = new ArrayList<>();
        data.detectorInfos = new ArrayList<>();
        for (AreaRoomBean area : hub.areas.values()) {
            GetSceneModeAvailableState.ResponseData.AreaInfosElement areaInfo = new GetSceneModeAvailableState.ResponseData.AreaInfosElement();
            areaInfo.roomName = area.getName();
            areaInfo.index = area.getId();
            areaInfo.available = 1;
            data.areaInfos.add(areaInfo);
            GetSceneModeAvailableState.ResponseData.DestinationInfosElement outputs = new GetSceneModeAvailableState.ResponseData.DestinationInfosElement();
            outputs.roomName = area.getName();
            outputs.availableAccessoryInfo = new ArrayList<>();
            GetSceneModeAvailableState.ResponseData.DetectorInfosElement detectors = new GetSceneModeAvailableState.ResponseData.DetectorInfosElement();
            detectors.roomName = area.getName();
            detectors.accessoryAlarm = new ArrayList<>();
            for (Part part : hub.parts) {
                if (part.area != area.getId() || part.sn.equals(partSn)) {
                    continue;
                }
                if (OUTPUT_TYPES.contains(part.type)) {
                    GetSceneModeAvailableState.ResponseData.DestinationInfosElement.AvailableAccessoryInfoElement output = new GetSceneModeAvailableState.ResponseData.DestinationInfosElement.AvailableAccessoryInfoElement();
                    output.accessoryName = part.name;
                    output.accessoryChannel = part.shortAddr;
                    output.model = part.model;
                    output.available = 1;
                    outputs.availableAccessoryInfo.add(output);
                } else {
                    GetSceneModeAvailableState.ResponseData.DetectorInfosElement.AccessoryAlarmElement detector = new GetSceneModeAvailableState.ResponseData.DetectorInfosElement.AccessoryAlarmElement();
                    detector.accessoryName = part.name;
                    detector.accessoryChannel = part.shortAddr;
                    detector.model = part.model;
                    detector.alarmInfos = new ArrayList<>();
                    for (String alarm : "LEDKeypad".equals(part.type) ? Arrays.asList("Panic", "Fire", "Medical") : Arrays.asList("Alarm")) {
                        GetSceneModeAvailableState.ResponseData.DetectorInfosElement.AccessoryAlarmElement.AlarmInfosElement info = new GetSceneModeAvailableState.ResponseData.DetectorInfosElement.AccessoryAlarmElement.AlarmInfosElement();
                        info.alarmType = alarm;
                        info.available = 1;
                        detector.alarmInfos.add(info);
                    }
                    detectors.accessoryAlarm.add(detector);
                }
            }
            data.destinationInfos.add(outputs);
            data.detectorInfos.add(detectors);
        }
        return AlarmDataMapper.toAvailableSceneBeanInfo(reply);
    }

    synchronized SceneBeanInfo scene(String sn, int sceneId) throws BusinessException {
        GetSceneModeDetails.Response reply = new GetSceneModeDetails.Response();
        reply.data = copy(scene(online(sn), sceneId).detail, GetSceneModeDetails.ResponseData.class);
        return AlarmDataMapper.toSceneBeanInfo(reply);
    }

    /** Adds the scene to the part, with the given type (1 arm/disarm, 2 alarm link, 3 timed, 4 control). */
    synchronized boolean addScene(String sn, String partSn, SceneBeanInfo info, int type) throws BusinessException {
        Hub hub = online(sn);
        part(hub, partSn);
        Scene scene = new Scene();
        scene.partSn = partSn;
        scene.detail = detail(info);
        scene.detail.sceneId = hub.nextScene++;
        scene.detail.type = type;
        scene.detail.enable = true;
        hub.scenes.add(scene);
        return true;
    }

    synchronized boolean saveScene(String sn, SceneBeanInfo info) throws BusinessException {
        Scene scene = scene(online(sn), info.getSceneId());
        GetSceneModeDetails.ResponseData detail = detail(info);
        detail.type = scene.detail.type;
        scene.detail = detail;
        return true;
    }

    synchronized boolean enableScene(String sn, int sceneId, boolean enable) throws BusinessException {
        scene(online(sn), sceneId).detail.enable = enable;
        return true;
    }

    synchronized boolean deleteScene(String sn, int sceneId) throws BusinessException {
        Hub hub = online(sn);
        return hub.scenes.remove(scene(hub, sceneId));
    }

    /**
     * The scene as the hub keeps it: the app's fields under the hub's names (name is sceneName),
     * and its times (empty for a scene without them, as the hub answers).
     */
    private GetSceneModeDetails.ResponseData detail(SceneBeanInfo info) {
        JsonObject json = gson.toJsonTree(info).getAsJsonObject();
        json.add("sceneName", json.remove("name"));
        if (!json.has("timeInfo")) {
            json.add("timeInfo", gson.toJsonTree(new TimeInfoItem()));
        }
        return gson.fromJson(json, GetSceneModeDetails.ResponseData.class);
    }

    private static Scene scene(Hub hub, int sceneId) throws BusinessException {
        for (Scene scene : hub.scenes) {
            if (scene.detail.sceneId == sceneId) {
                return scene;
            }
        }
        throw new BusinessException(ERROR_NOT_FOUND);
    }

    // Helpers.

    private Hub online(String sn) throws BusinessException {
        Hub hub = hubs.get(sn);
        if (hub == null) {
            throw new BusinessException(CloudStandIn.ERROR_NO_DEVICE);
        }
        if (!hub.online) {
            throw new BusinessException(ERROR_OFFLINE);
        }
        return hub;
    }

    private static AreaRoomBean newArea(Hub hub, String name) {
        int id = 0;
        while (hub.areas.containsKey(id)) {
            id++;
        }
        AreaRoomBean area = new AreaRoomBean(id);
        area.setName(name);
        area.setEnable(true);
        area.setMode("D");
        hub.areas.put(id, area);
        return area;
    }

    /** Arms the pending areas once the exit delay is over. */
    private static void settle(Hub hub) {
        if (hub.pendingMode != null && secondsLeft(hub) <= 0) {
            apply(hub, hub.pendingMode, hub.pendingAreas);
            hub.pendingMode = null;
        }
    }

    private static int secondsLeft(Hub hub) {
        return (int) Math.max(0, (hub.pendingEnd - SystemClock.uptimeMillis() + 999) / 1000);
    }

    private static void apply(Hub hub, String mode, List<Integer> areas) {
        for (Integer id : areas) {
            hub.areas.get(id).setMode(mode);
        }
    }

    private static List<DetailElement> openZones(Hub hub, List<Integer> areas) {
        List<DetailElement> details = new ArrayList<>();
        for (Integer id : areas) {
            List<ZoneAbnormalElement> open = new ArrayList<>();
            for (Part part : hub.parts) {
                if (part.area == id && "on".equalsIgnoreCase(part.doorState)) {
                    ZoneAbnormalElement zone = new ZoneAbnormalElement();
                    zone.setName(part.name);
                    zone.setReason("Zone open");
                    open.add(zone);
                }
            }
            if (!open.isEmpty()) {
                DetailElement detail = new DetailElement();
                detail.setArea(id + 1);
                detail.setZoneAbnormal(open);
                details.add(detail);
            }
        }
        return details;
    }

    private static boolean armed(AreaRoomBean area) {
        return area.isEnable() && ("p1".equalsIgnoreCase(area.getMode()) || "T".equalsIgnoreCase(area.getMode()));
    }

    private static void checkDisarmed(Hub hub, int area) throws BusinessException {
        settle(hub);
        AreaRoomBean stored = hub.areas.get(area);
        if (stored != null && armed(stored)) {
            throw new BusinessException(ERROR_AREA_ARMED);
        }
    }

    private static boolean partIn(Hub hub, int area) {
        for (Part part : hub.parts) {
            if (part.area == area) {
                return true;
            }
        }
        return false;
    }

    private static Part part(Hub hub, String partSn) throws BusinessException {
        for (Part part : hub.parts) {
            if (part.sn.equals(partSn)) {
                return part;
            }
        }
        throw new BusinessException(ERROR_NOT_FOUND);
    }

    private static ArcUserBean user(Hub hub, String id) throws BusinessException {
        for (ArcUserBean user : hub.users) {
            if (user.getId().equals(id)) {
                return user;
            }
        }
        throw new BusinessException(ERROR_NOT_FOUND);
    }

    private static ArcCardBean card(Hub hub, String cardId) {
        for (ArcCardBean card : hub.cards) {
            if (card.cardId.equals(cardId)) {
                return card;
            }
        }
        return null;
    }

    private static void set(ArcUserBean user, String name, String password, String holdingCode,
                            List<String> authorities, List<Integer> areas) {
        user.setName(name);
        user.setPassword(password);
        user.setDuressPassword(holdingCode);
        user.setAuthorityList(new ArrayList<>(authorities));
        user.setSubSystems(new ArrayList<>(areas));
    }

    /** The user holds exactly the known cards among cardIds; a card moves from its last user. */
    private static void linkCards(Hub hub, ArcUserBean user, List<String> cardIds) {
        List<String> held = new ArrayList<>();
        for (ArcCardBean card : hub.cards) {
            boolean mine = card.userInfo != null && user.getId().equals(card.userInfo.Id);
            if (cardIds.contains(card.cardId)) {
                for (ArcUserBean other : hub.users) {
                    if (other != user && other.getCard() != null) {
                        other.getCard().remove(card.cardId);
                    }
                }
                card.userInfo = new ArcCardBean.UserInfo();
                card.userInfo.Id = user.getId();
                card.userInfo.Name = user.getName();
                held.add(card.cardId);
            } else if (mine) {
                card.userInfo = null;
            }
        }
        user.setCard(held);
    }

    private static boolean centreReady(Hub hub, int channel) {
        ArcSIAProtocolBean centre = channel >= 1 && channel <= hub.sia.size() ? hub.sia.get(channel - 1) : null;
        return centre != null && centre.getEnable() && !TextUtils.isEmpty(centre.getIp());
    }

    private static boolean on(Map<String, Boolean> faults, String catalog) {
        return Boolean.TRUE.equals(faults.get(catalog));
    }

    private <T> T copy(Object value, Class<T> type) {
        return gson.fromJson(gson.toJson(value), type);
    }

    private <T> T copy(Object value, Type type) {
        return gson.fromJson(gson.toJson(value), type);
    }
}
