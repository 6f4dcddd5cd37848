package app.config;

import com.mm.android.mobilecommon.base.IBaseProvider;

public interface ConfigService extends IBaseProvider {

    /**
     * Parameter order differs from logEvent: the long comes third here but second there. Check
     * positions when switching calls.
     */
    void reportEvent(String userId, Object params, long timeOut, int requestCode, String eventName);

    String getAuthToken();

    void sendHeartbeat(String sessionId, Object encryptData, long timeout);

    void logEvent(String deviceId, Object eventData, long timestamp, String eventType, int eventLevel);

    void setDebugMode(boolean enabled);

    /**
     * The debug flag last set with setDebugMode.
     */
    boolean isDebugMode();

    void saveCredential(String key, String value);

    /**
     * Both this and saveCredential take (key, value) strings, so swapping the arguments still
     * compiles.
     */
    void putValue(String key, String value);

    boolean isLoggedIn();

    void setPlayMode(String deviceId, int channelStart, String streamType, int userType);

    String buildPlayUrl(String deviceId, Object url, String key, long timestamp);

    String buildStreamUrl(String stringObjectMap, Object id, String sessionType, long timeout, boolean loop, String channelName, String ifPtz, boolean ifTalk);

    void resetState();

    /**
     * This is the three-argument variant. Its third string is a type, not a value.
     */
    void saveConfig(String key, String value, String type);

    /**
     * Told when the app's start-up request for the server list has ended, with or without a list.
     */
    void onServerInfoLoaded();

    /**
     * Starts collecting events, once the cloud SDK is set up.
     */
    void startCollection();

}
