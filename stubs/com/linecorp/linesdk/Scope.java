// Stand-in for the LINE SDK's permission scopes (c is PROFILE under its minified name).
package com.linecorp.linesdk;

public class Scope {
    public static final Scope c = new Scope("profile");

    private final String code;

    private Scope(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
