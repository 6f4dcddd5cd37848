/*
 * Pairs an index with a TreeMap from integer keys to strings, whose iteration runs in ascending
 * key order.
 */
package com.mm.android.mobilecommon.entity;

import java.util.TreeMap;
public class ResponseMapInfo {
    private Integer index;
    public void setIndex(Integer index) { this.index = index; }
    private TreeMap<Integer,String> responseMap;
    public void setResponseMap(TreeMap<Integer,String> responseMap) { this.responseMap = responseMap; }
}
