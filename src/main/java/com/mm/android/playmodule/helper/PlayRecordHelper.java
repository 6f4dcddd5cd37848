/*
 * One process-wide instance keeps the last search. It starts with no time (null) and type -1, and
 * each setter overwrites a single field, so a new search sets both.
 */
package com.mm.android.playmodule.helper;

/**
 * The last record search chosen in the picker: its time ("yyyy-MM-dd HH:mm:ss") and record type,
 * where the next search starts.
 */
public class PlayRecordHelper {
    /**
     * Created when the class loads; every getInstance call returns this same object.
     */
    private static final PlayRecordHelper INSTANCE = new PlayRecordHelper();
    private String searchTime;
    /**
     * -1 until set, the code that PBRecordType lists for all types.
     */
    private int searchRecordType = -1;

    public static PlayRecordHelper getInstance() {
        return INSTANCE;
    }

    public String getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }

    public int getSearchRecordType() {
        return searchRecordType;
    }

    public void setSearchRecordType(int searchRecordType) {
        this.searchRecordType = searchRecordType;
    }
}
