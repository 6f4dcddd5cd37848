/*
 * Answers every call from static in-memory maps instead of reaching devices, and ignores every
 * waitTime argument, which the device SDK takes as how long to wait for the device's reply.
 */
package com.company.NetSDK;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device SDK (INetSDK), the calls made on the LAN: the devices on the LAN are kept
 * here by MAC address, each with the security code it shows and the users and passwords it holds.
 * A device is put on the LAN with {@link #addLanDevice}.
 * Devices reachable by address (IP or serial number) are put on the network with {@link #addDevice}:
 * each keeps its port, user and password, its mobile pusher capabilities (none: it does not answer
 * the query), the results of the pushes it has sent, the recordings on its disk
 * ({@link #addRecordFile}, with their captures), its channels' colour and encode configuration, its
 * channel names and UPnP switch, its web configurations (its "Network" one: one wired interface,
 * MTU 1500, which takes an MTU from 576 to 1500) and its UPnP table (off, three mappings on);
 * a login gives a handle to them.
 */
public class INetSDK {
    private static final Map<String, LanDevice> LAN = new HashMap<>();

    private static final class LanDevice {
        final String securityCode;
        final Map<String, String> passwords = new HashMap<>();
        String contact;

        LanDevice(String securityCode) {
            this.securityCode = securityCode;
        }
    }

    /** Puts a device on the stand-in LAN (replacing any with that MAC), with no password set. */
    public static synchronized void addLanDevice(String mac, String securityCode) {
        LAN.put(mac, new LanDevice(securityCode));
    }

    /** The password the device at mac keeps for user, or null. */
    public static synchronized String lanDevicePassword(String mac, String user) {
        LanDevice device = LAN.get(mac);
        return device == null ? null : device.passwords.get(user);
    }

    /**
     * Resets a user's password on the device with the request's MAC when the request's security
     * code is the one the device shows; false when no such device answers or the code is wrong.
     */
    public static synchronized boolean ResetPwd(NET_IN_RESET_PWD in, NET_OUT_RESET_PWD out, int waitTime, Object reserved) {
        LanDevice device = LAN.get(text(in.szMac));
        if (device == null || !device.securityCode.equals(text(in.szSecurity))) {
            return false;
        }
        String password = text(in.szPwd);
        if (password.isEmpty()) {
            return false;
        }
        device.passwords.put(text(in.szUserName), password);
        if (in.bSetContact) {
            device.contact = text(in.szContact);
        }
        return true;
    }

    /** The text in a NUL-padded byte field. */
    private static String text(byte[] field) {
        int length = 0;
        while (length < field.length && field[length] != 0) {
            length++;
        }
        return new String(field, 0, length, StandardCharsets.UTF_8);
    }

    public static final int NET_NETWORK_ERROR = 0x80000000 | 2;
    public static final int NET_LOGIN_ERROR_PASSWORD = 0x80000000 | 100;
    public static final int NET_LOGIN_ERROR_USER = 0x80000000 | 101;
    public static final int NET_ERROR_PARAM = 0x80000000 | 7;

    private static final Map<String, NetDevice> NET = new HashMap<>();
    private static final Map<Long, NetDevice> LOGINS = new HashMap<>();
    private static final Map<Long, List<Integer>> FINDS = new HashMap<>();
    private static long nextHandle = 1;
    private static int lastError;

    private static final class NetDevice {
        final int port;
        final String user;
        final String password;
        final NET_OUT_GET_MOBILE_PUSHER_CAPS caps;
        final List<Integer> pushResults = new ArrayList<>();
        final List<NET_RECORDFILE_INFO> recordFiles = new ArrayList<>();
        /** Its configurations by name, as its web interface reads and writes them (JSON tables). */
        final Map<String, org.json.JSONObject> configs = new HashMap<>();
        /** UPnP off, its mappings (HTTP 80, TCP 37777, RTSP 554) on. */
        final CFG_UPNP_INFO upnp = new CFG_UPNP_INFO();

        {
            String[] names = {"HTTP", "TCP", "RTSP"};
            int[] ports = {80, 37777, 554};
            upnp.nReturnTable = names.length;
            upnp.pstuMapTable = new CFG_UPNP_INFO.MapTable[names.length];
            for (int i = 0; i < names.length; i++) {
                upnp.pstuMapTable[i] = new CFG_UPNP_INFO.MapTable();
                upnp.pstuMapTable[i].bEnable = true;
                upnp.pstuMapTable[i].nInnerPort = ports[i];
                upnp.pstuMapTable[i].szServiceName = names[i].getBytes(StandardCharsets.UTF_8);
                upnp.pstuMapTable[i].emServiceType = i;
            }
        }

        NetDevice(int port, String user, String password, NET_OUT_GET_MOBILE_PUSHER_CAPS caps) {
            this.port = port;
            this.user = user;
            this.password = password;
            this.caps = caps;
        }
    }

    /** Puts a device on the network at address:port with one user; caps null = no pusher caps. */
    public static synchronized void addDevice(String address, int port, String user, String password,
                                              NET_OUT_GET_MOBILE_PUSHER_CAPS caps) {
        NET.put(address, new NetDevice(port, user, password, caps));
    }

    /** The device at address records a push it sent, with its result code (emPushResult). */
    public static synchronized void addPushRecord(String address, int pushResult) {
        NET.get(address).pushResults.add(pushResult);
    }

    /**
     * Logs in to the device at address:port (port 0: by serial number through P2P, any port); the
     * login handle, or 0 with the reason in GetLastError.
     */
    public static synchronized long LoginEx2(String address, int port, String user, String password) {
        NetDevice device = NET.get(address);
        if (device == null || (port != 0 && device.port != port)) {
            lastError = NET_NETWORK_ERROR;
            return 0;
        }
        if (!device.user.equals(user)) {
            lastError = NET_LOGIN_ERROR_USER;
            return 0;
        }
        if (!device.password.equals(password)) {
            lastError = NET_LOGIN_ERROR_PASSWORD;
            return 0;
        }
        LOGINS.put(nextHandle, device);
        return nextHandle++;
    }

    /** Ends the login; false for an unknown handle. */
    public static synchronized boolean Logout(long loginHandle) {
        return LOGINS.remove(loginHandle) != null;
    }

    public static synchronized int GetLastError() {
        return lastError;
    }

    /** Each device's channel names by its place on the network; a device not named here has one channel. */
    private static final Map<NetDevice, String[]> CHANNEL_NAMES = new HashMap<>();

    /** Names the channels of the device at address, in channel order. */
    public static synchronized void setChannelNames(String address, String... names) {
        CHANNEL_NAMES.put(NET.get(address), names);
    }

    /** Whether each device's UPnP is on, by its place on the network (unset: never set). */
    private static final Map<NetDevice, Boolean> UPNP = new HashMap<>();

    /** Turns the logged-in device's UPnP on or off; false for an unknown login. */
    public static synchronized boolean SetUPnPEnable(long loginHandle, boolean enable) {
        NetDevice device = LOGINS.get(loginHandle);
        if (device == null) {
            lastError = NET_NETWORK_ERROR;
            return false;
        }
        UPNP.put(device, enable);
        return true;
    }

    /** Whether the device at address has UPnP on; null when it was never set. */
    public static synchronized Boolean upnpEnabled(String address) {
        return UPNP.get(NET.get(address));
    }

    /** The logged-in device's channel names, or null (the reason in GetLastError) for an unknown login. */
    public static synchronized String[] QueryChannelName(long loginHandle) {
        NetDevice device = LOGINS.get(loginHandle);
        if (device == null) {
            lastError = NET_NETWORK_ERROR;
            return null;
        }
        String[] names = CHANNEL_NAMES.get(device);
        return names == null ? new String[]{"Channel 01"} : names;
    }

    /** Copies the logged-in device's pusher caps into out; false when it has none. */
    public static synchronized boolean GetMobilePusherCaps(long loginHandle, NET_IN_GET_MOBILE_PUSHER_CAPS in,
                                                           NET_OUT_GET_MOBILE_PUSHER_CAPS out, int waitTime) {
        NetDevice device = LOGINS.get(loginHandle);
        if (device == null || device.caps == null) {
            lastError = NET_NETWORK_ERROR;
            return false;
        }
        out.bEnablePush = device.caps.bEnablePush;
        out.bAddNotification = device.caps.bAddNotification;
        out.bDelNotification = device.caps.bDelNotification;
        out.bSupportPriority = device.caps.bSupportPriority;
        out.bPushEventSchedule = device.caps.bPushEventSchedule;
        return true;
    }

    /** Opens a search over the logged-in device's push records (type 26), newest first. */
    public static synchronized boolean FindRecord(long loginHandle, NET_IN_FIND_RECORD_PARAM in,
                                                  NET_OUT_FIND_RECORD_PARAM out, int waitTime) {
        NetDevice device = LOGINS.get(loginHandle);
        if (device == null || in.emType != 26) {
            lastError = NET_NETWORK_ERROR;
            return false;
        }
        List<Integer> found = new ArrayList<>(device.pushResults);
        java.util.Collections.reverse(found);
        FINDS.put(nextHandle, found);
        out.lFindeHandle = nextHandle++;
        return true;
    }

    public static synchronized boolean QueryRecordCount(NET_IN_QUEYT_RECORD_COUNT_PARAM in,
                                                        NET_OUT_QUEYT_RECORD_COUNT_PARAM out, int waitTime) {
        List<Integer> found = FINDS.get(in.lFindeHandle);
        if (found != null) {
            out.nRecordCount = found.size();
        }
        return found != null;
    }

    /** Fills the caller's records with the next ones of the search; 1, or 0 for an unknown search. */
    public static synchronized int FindNextRecord(NET_IN_FIND_NEXT_RECORD_PARAM in,
                                                  NET_OUT_FIND_NEXT_RECORD_PARAM out, int waitTime) {
        List<Integer> found = FINDS.get(in.lFindeHandle);
        if (found == null) {
            lastError = NET_NETWORK_ERROR;
            return 0;
        }
        NET_RECORD_ACCESS_MOBILE_PUSH_RESULT_INFO[] records = (NET_RECORD_ACCESS_MOBILE_PUSH_RESULT_INFO[]) out.pRecordList;
        int count = Math.min(Math.min(in.nFileCount, out.nMaxRecordNum), found.size());
        for (int i = 0; i < count; i++) {
            records[i].nRecNo = i;
            records[i].emPushResult = found.remove(0);
        }
        out.nRetRecordNum = count;
        return 1;
    }

    public static synchronized boolean FindRecordClose(long findHandle) {
        return FINDS.remove(findHandle) != null;
    }

    /**
     * Answers a web request (JSON: method configManager.getConfig or setConfig, params.name and,
     * to set, params.table) of the logged-in device into result; false for an unknown login or
     * method, or a table the device does not take.
     */
    public static synchronized boolean TransmitInfoForWeb(long loginHandle, byte[] request, byte[] result, int waitTime) {
        // Only configManager.getConfig and setConfig are answered here, from tables kept in
        // memory, with a Network table made on first use; the device SDK passes the request on to
        // the device and returns its reply.
        NetDevice device = LOGINS.get(loginHandle);
        try {
            org.json.JSONObject call = new org.json.JSONObject(text(request));
            org.json.JSONObject params = call.getJSONObject("params");
            String name = params.getString("name");
            if (device != null && "Network".equals(name) && !device.configs.containsKey(name)) {
                device.configs.put(name, new org.json.JSONObject("{\"DefaultInterface\":\"eth0\",\"eth0\":{\"MTU\":1500}}"));
            }
            org.json.JSONObject answer = new org.json.JSONObject().put("result", true);
            if (device != null && "configManager.getConfig".equals(call.getString("method"))) {
                answer.put("params", new org.json.JSONObject().put("table", device.configs.get(name)));
            } else if (device != null && "configManager.setConfig".equals(call.getString("method"))) {
                org.json.JSONObject table = params.getJSONObject("table");
                int mtu = table.getJSONObject(table.getString("DefaultInterface")).getInt("MTU");
                if (mtu < 576 || mtu > 1500) {
                    lastError = NET_ERROR_PARAM;
                    return false;
                }
                device.configs.put(name, table);
            } else {
                lastError = NET_NETWORK_ERROR;
                return false;
            }
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            System.arraycopy(bytes, 0, result, 0, Math.min(bytes.length, result.length - 1));
            return true;
        } catch (org.json.JSONException e) {
            lastError = NET_ERROR_PARAM;
            return false;
        }
    }

    /** Copies the logged-in device's UPnP configuration into out. */
    public static synchronized boolean GetUPnPConfig(long loginHandle, CFG_UPNP_INFO out, int waitTime) {
        NetDevice device = LOGINS.get(loginHandle);
        if (device == null) {
            lastError = NET_NETWORK_ERROR;
            return false;
        }
        copy(device.upnp, out);
        return true;
    }

    /** Keeps in's UPnP configuration as the logged-in device's. */
    public static synchronized boolean SetUPnPConfig(long loginHandle, CFG_UPNP_INFO in, int waitTime) {
        NetDevice device = LOGINS.get(loginHandle);
        if (device == null) {
            lastError = NET_NETWORK_ERROR;
            return false;
        }
        copy(in, device.upnp);
        return true;
    }

    /** A mapping works while UPnP and the mapping are on. */
    public static synchronized boolean GetUPnPStatus(long loginHandle, NET_GET_UPNPSTATUS_INFO out, int waitTime) {
        NetDevice device = LOGINS.get(loginHandle);
        if (device == null) {
            lastError = NET_NETWORK_ERROR;
            return false;
        }
        out.pemPortMapStatus = new int[device.upnp.nReturnTable];
        for (int i = 0; i < device.upnp.nReturnTable; i++) {
            out.pemPortMapStatus[i] = device.upnp.bEnable && device.upnp.pstuMapTable[i].bEnable ? 1 : 0;
        }
        return true;
    }

    private static void copy(CFG_UPNP_INFO from, CFG_UPNP_INFO to) {
        to.bEnable = from.bEnable;
        to.nReturnTable = from.nReturnTable;
        to.pstuMapTable = new CFG_UPNP_INFO.MapTable[from.pstuMapTable.length];
        for (int i = 0; i < from.pstuMapTable.length; i++) {
            to.pstuMapTable[i] = new CFG_UPNP_INFO.MapTable();
            to.pstuMapTable[i].bEnable = from.pstuMapTable[i].bEnable;
            to.pstuMapTable[i].nInnerPort = from.pstuMapTable[i].nInnerPort;
            to.pstuMapTable[i].szServiceName = from.pstuMapTable[i].szServiceName.clone();
            to.pstuMapTable[i].emServiceType = from.pstuMapTable[i].emServiceType;
        }
    }

    /** The device at address holds a recording. */
    public static synchronized void addRecordFile(String address, NET_RECORDFILE_INFO file) {
        NET.get(address).recordFiles.add(file);
    }

    /**
     * Copies into out the logged-in device's recordings of channel that overlap start to end (ms),
     * of recordType (-1: any), oldest first; false for an unknown login.
     */
    public static synchronized boolean QueryRecordFile(long loginHandle, int channel, int recordType, long start, long end,
                                                       List<NET_RECORDFILE_INFO> out) {
        NetDevice device = LOGINS.get(loginHandle);
        if (device == null) {
            lastError = NET_NETWORK_ERROR;
            return false;
        }
        for (NET_RECORDFILE_INFO file : device.recordFiles) {
            if (file.ch == channel && (recordType == -1 || file.recordType == recordType)
                    && file.startTime < end && file.endTime > start) {
                out.add(file);
            }
        }
        java.util.Collections.sort(out, (a, b) -> Long.compare(a.startTime, b.startTime));
        return true;
    }

    /**
     * Writes the logged-in device's capture of a recording (the recording's file name with ".jpg"
     * for ".dav": a small picture) to in.pszFileDst; false when it holds none of that name.
     */
    public static synchronized boolean DownloadRemoteFile(long loginHandle, SDK_IN_DOWNLOAD_REMOTE_FILE in, SDK_OUT_DOWNLOAD_REMOTE_FILE out, int waitTime) {
        // Writes a blank 4x3 JPEG made here rather than downloading the named file from the
        // device, and finds a name only by swapping .dav for .jpg in a recording it holds.
        NetDevice device = LOGINS.get(loginHandle);
        for (NET_RECORDFILE_INFO file : device == null ? new ArrayList<NET_RECORDFILE_INFO>() : device.recordFiles) {
            if (file.fileName.replace(".dav", ".jpg").equals(in.pszFileName)) {
                try (java.io.FileOutputStream capture = new java.io.FileOutputStream(in.pszFileDst)) {
                    android.graphics.Bitmap.createBitmap(4, 3, android.graphics.Bitmap.Config.RGB_565).compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, capture);
                    return true;
                } catch (java.io.IOException e) {
                    break;
                }
            }
        }
        lastError = NET_NETWORK_ERROR;
        return false;
    }

    private static final Map<String, Object> CONFIGS = new HashMap<>();

    /**
     * A channel's configuration of the device at address: its colour (AV_CFG_ChannelVideoColor),
     * encode (CFG_ENCODE_INFO) or motion detection (CFG_MOTION_INFO) configuration, the device's own
     * until one is set. A copy.
     */
    public static synchronized <T extends java.io.Serializable> T GetConfig(String address, int channel, T defaults) {
        Object stored = CONFIGS.get(address + "#" + channel + "#" + defaults.getClass().getName());
        return copy(stored == null ? defaults : (T) stored);
    }

    /** Keeps a copy of a channel's configuration on the device at address. */
    public static synchronized boolean SetConfig(String address, int channel, java.io.Serializable config) {
        CONFIGS.put(address + "#" + channel + "#" + config.getClass().getName(), copy(config));
        return true;
    }

    private static <T extends java.io.Serializable> T copy(T value) {
        try {
            java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
            new java.io.ObjectOutputStream(bytes).writeObject(value);
            return (T) new java.io.ObjectInputStream(new java.io.ByteArrayInputStream(bytes.toByteArray())).readObject();
        } catch (java.io.IOException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
