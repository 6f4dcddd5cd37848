/*
 * Process-wide singleton map from string id to weak reference. saveData and getData are
 * synchronized on the one instance, so screens on different threads see consistent entries.
 */
package com.mm.android.mobilecommon.cache;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Hands large objects from one screen to the next without putting them in an Intent. Values are
 * held weakly, so a value nobody else references may be gone when read.
 */
public class WeakDataHolder {
    private static final WeakDataHolder INSTANCE = new WeakDataHolder();
    private final Map<String, WeakReference<Object>> map = new HashMap<>();

    public static WeakDataHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void saveData(String id, Object object) {
        // Saving under an id already in use replaces the old reference. Entries are never removed,
        // so a collected value leaves its key behind with an empty reference.
        map.put(id, new WeakReference<>(object));
    }

    /**
     * The value saved under id, or null when none was saved or it has been collected.
     */
    public synchronized Object getData(String id) {
        WeakReference<Object> reference = map.get(id);
        return reference == null ? null : reference.get();
    }
}
