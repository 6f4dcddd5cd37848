/*
 * Creates detail-page objects by reflection from their class, a new instance on each call.
 */
package com.mm.android.devicemodule.arc.detail.factory;

import com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail.arc_part.ArcPartBase;

/** Makes the page of a part's detail screen of the given class. */
public final class PartFactory {
    public static <T extends ArcPartBase> T create(Class<T> type) {
        try {
            // Needs an accessible no-argument constructor; a missing one, an abstract class or a
            // constructor that throws all end in IllegalArgumentException, with the cause kept.
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No page " + type.getName(), e);
        }
    }

    private PartFactory() {
    }
}
