/*
 * Holds a result count and a type as text, both with setters only.
 */
package com.mm.android.mobilecommon.entity;

public class HelperSearchResultWrap {
    private int count;
    public void setCount(int count) { this.count = count; }
    private String helperTyep;
    public void setHelperTyep(String helperTyep) { this.helperTyep = helperTyep; }
}
