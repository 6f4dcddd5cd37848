/*
 * createModifyInfoJson builds a one-key object around the given password.
 */
package com.mm.android.deviceaddbase.helper;

import org.json.JSONException;
import org.json.JSONObject;

/** The JSON the add flow reports to a device through Easy4IP. */
public class DeviceJsonHelper {
    /** The device's new password (encrypted by the caller). */
    public static JSONObject createModifyInfoJson(String password) {
        JSONObject object = new JSONObject();
        try {
            // org.json treats a null value as removing the key, so a null password gives an empty
            // object.
            object.put("Password", password);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }
}
