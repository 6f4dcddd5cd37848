/*
 * Holds a help row fixed at construction. Both fields are set once by the constructor and only
 * read afterwards, since there are no setters.
 */
package com.mm.android.mobilecommon.entity.helper;

/**
 * One row of the help list: a type key that selects the help document, and the text shown.
 */
public class HelperBean {
    private String helpType;
    private String helpText;

    public HelperBean(String helpType, String helpText) {
        this.helpType = helpType;
        this.helpText = helpText;
    }

    public String getHelpType() {
        return helpType;
    }

    public String getHelpText() {
        return helpText;
    }
}
