/*
 * Holds a release code, a grey flag, an id and a url. grey starts false, so an entry that was
 * never set reads as not released to this user.
 */
package com.mm.android.mobilecommon.entity;

/** A feature the cloud releases to some users first: its code and whether this user has it. */
public class GreyReleaseBean {
    private String code;
    private boolean grey;

    public String getCode() {
        return code;
    }

    public boolean isGrey() {
        return grey;
    }
    private String id;
    public void setId(String id) { this.id = id; }
    private String url;
    public void setUrl(String url) { this.url = url; }
    public void setCode(String code) { this.code = code; }
    public void setGrey(boolean grey) { this.grey = grey; }
}
