/*
 * Builds a JSON object from the four values given to the constructor and sends it through the SaaS
 * provider on the AsyncTask background thread. The outcome is then reported on the main thread.
 */
package com.cloud.buss.task;

import android.os.AsyncTask;

import org.json.JSONObject;

import app.manager.Providers;

/**
 * Sends this phone's push id (sender id, push token, client id and time zone offset) to the cloud so
 * that alarms reach it. The listener, when given, gets 1 on success and 0 on failure.
 */
public class SendPushIdTask extends AsyncTask<String, Integer, Integer> {
    /**
     * 15 000 ms, passed to setDevicePush as its timeout.
     */
    private static final int TIMEOUT = 15 * 1000;
    private final String senderId;
    private final String pushToken;
    private final String clientId;
    private final long timeOffset;
    private final SendPushIdListener listener;

    public interface SendPushIdListener {
        void onSendPushIdResult(int result);
    }

    public SendPushIdTask(String senderId, String pushToken, String clientId, long timeOffset, SendPushIdListener listener) {
        this.senderId = senderId;
        this.pushToken = pushToken;
        this.clientId = clientId;
        this.timeOffset = timeOffset;
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        try {
            // The body has the form {"senderId":…,"token":…,"clientId":…,"timeOffset":…}. Passing
            // a null string to put removes that key, so a null value is left out rather than sent.
            JSONObject pushId = new JSONObject();
            pushId.put("senderId", senderId);
            pushId.put("token", pushToken);
            pushId.put("clientId", clientId);
            pushId.put("timeOffset", timeOffset);
            // The provider's boolean is mapped to 1 or 0 so the listener sees a single int code.
            return Providers.getSaasProvider().setDevicePush(pushId.toString(), TIMEOUT) ? 1 : 0;
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        // This runs on the main thread. Without a listener the result is dropped.
        if (listener != null) {
            listener.onSendPushIdResult(result);
        }
    }
}
