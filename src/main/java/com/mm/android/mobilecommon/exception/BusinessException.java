/*
 * Checked exception that carries a numeric error code and a description.
 */
package com.mm.android.mobilecommon.exception;

/**
 * Failure of a business call, identified by its error code.
 */
public class BusinessException extends Exception {
    /**
     * Public and not final, so callers can read or change them without accessors.
     */
    public int errorCode;
    public String errorDescription;

    public BusinessException(int errorCode) {
        super("business error " + errorCode);
        this.errorCode = errorCode;
        // Reads back the message just built, so the description is "business error " plus the
        // code, for example "business error 3001".
        this.errorDescription = getMessage();
    }

    public BusinessException(int errorCode, String errorDescription) {
        super(errorDescription);
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
    }
}
