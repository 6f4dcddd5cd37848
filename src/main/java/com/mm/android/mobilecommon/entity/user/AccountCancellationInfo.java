/*
 * Holds the three flags of the cancellation check, each read and set through its own accessor, and
 * toString prints all three on one line.
 */
package com.mm.android.mobilecommon.entity.user;

/** The cloud's check before an account is cancelled: what still ties the account down. */
public class AccountCancellationInfo {
    private boolean hasBindDev;
    private boolean hasShareDev;
    private boolean openPlatformUser;

    public boolean isHasBindDev() {
        return hasBindDev;
    }

    public void setHasBindDev(boolean hasBindDev) {
        this.hasBindDev = hasBindDev;
    }

    public boolean isHasShareDev() {
        return hasShareDev;
    }

    public void setHasShareDev(boolean hasShareDev) {
        this.hasShareDev = hasShareDev;
    }

    public boolean isOpenPlatformUser() {
        return openPlatformUser;
    }

    public void setOpenPlatformUser(boolean openPlatformUser) {
        this.openPlatformUser = openPlatformUser;
    }

    /**
     * Lists the flags as name=value pairs, for example AccountCancellationInfo{hasBindDev=true,
     * hasShareDev=false, openPlatformUser=false}.
     */
    @Override
    public String toString() {
        return "AccountCancellationInfo{hasBindDev=" + hasBindDev + ", hasShareDev=" + hasShareDev
                + ", openPlatformUser=" + openPlatformUser + "}";
    }
}
