package com.mm.android.mobilecommon.entity.doorbell;

import java.util.ArrayList;
import java.util.List;

/** A speaker's rings by number, and the ring number (channel) it plays them on. */
public class QueryRingNumInfo {
    private String ringNumber;
    private List<RingNumInfo> list = new ArrayList<>();

    public String getRingNumber() { return ringNumber; }
    public void setRingNumber(String ringNumber) { this.ringNumber = ringNumber; }
    public List<RingNumInfo> getList() { return list; }
    public void setList(List<RingNumInfo> list) { this.list = list; }

    public static class RingNumInfo {
        private int index;
        private String name;
        private boolean checked;

        public int getIndex() { return index; }
        public void setIndex(int index) { this.index = index; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public boolean isChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }
    }
}
