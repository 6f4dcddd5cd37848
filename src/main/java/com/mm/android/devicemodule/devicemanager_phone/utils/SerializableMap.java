/*
 * Wraps a string-keyed map as a Serializable; serializing it succeeds only if every stored value
 * is serializable too.
 */
package com.mm.android.devicemodule.devicemanager_phone.utils;

import java.io.Serializable;
import java.util.Map;

/** Carries a map of settings in a Bundle (key "map_key"). */
public class SerializableMap implements Serializable {
    private Map<String, Object> map;

    public Map<String, Object> getMap() {
        return map;
    }

    public void setMap(Map<String, Object> map) {
        this.map = map;
    }
}
