/*
 * Holds one door opening record as plain fields with getters and setters, all filled from outside.
 */
package com.mm.android.mobilecommon.entity.doorAccess;

/**
 * One door opening of an access controller as the cloud reports it: when (seconds), whether it
 * succeeded (status 1), by which card or door name and user, the open method code and the error
 * code of a refused opening.
 */
public class DoorAccessCardRecordMessage {
    /**
     * In seconds, so multiply by 1000 before building a java.util.Date or comparing with
     * System.currentTimeMillis(); for example, 1 becomes 1000 milliseconds.
     */
    private long createTime;
    /**
     * Reads 0 until set, and 0 is not the success value 1, so an unset record counts as not
     * successful.
     */
    private int status;
    private String cardName;
    private String userId;
    private int method;
    private int errorCode;

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getMethod() {
        return method;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
