/*
 * Pairs a device's ringtone list, which starts empty, with an int that picks one entry; each
 * RingBean holds only a name.
 */
package com.mm.android.mobilecommon.entity.ring;

import java.util.ArrayList;
import java.util.List;

/** A device's ringtones and the index of the one in use. */
public class RingstoneConfig {
    private List<RingBean> list = new ArrayList<>();
    /**
     * Nothing here checks ringIndex against the list size; list.get(ringIndex) throws for a value
     * outside 0 to size minus one.
     */
    private int ringIndex;

    public List<RingBean> getList() { return list; }
    public void setList(List<RingBean> list) { this.list = list; }
    public int getRingIndex() { return ringIndex; }
    public void setRingIndex(int ringIndex) { this.ringIndex = ringIndex; }

    /** One ringtone. */
    public static class RingBean {
        private String name;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
    }
}
