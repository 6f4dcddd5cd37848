/*
 * Holds a tree row's name, parent, expansion state, shared flag and selection. Only the selection
 * has a setter; the other fields are read-only here.
 */
package com.mm.android.mobilecommon.entity;

/**
 * One row of a device / channel tree: a device (no parent) or one of its channels. parent -5
 * marks a cloud device, which also tells whether it was shared to this account.
 */
public class ListElement {
    /** How much of a device's channels is chosen. */
    public enum SelectState {
        ALL_SELECTED,
        HALF_SELECTED,
        NO_SELECTED
    }

    private String name;
    private boolean mhasParent;
    private boolean expanded;
    private int parent;
    private boolean shared;
    /**
     * Starts as NO_SELECTED. HALF_SELECTED fits a device where some, but not all, of its channels
     * are chosen.
     */
    private SelectState selectState = SelectState.NO_SELECTED;

    public String getName() {
        return name;
    }

    public boolean isMhasParent() {
        return mhasParent;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public int getParent() {
        return parent;
    }

    public boolean isShared() {
        return shared;
    }

    public SelectState getSelectState() {
        return selectState;
    }

    public void setSelectState(SelectState selectState) {
        this.selectState = selectState;
    }
}
