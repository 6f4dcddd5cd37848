/*
 * Plain state on the host screen: the setters store values without any check, and the host itself
 * never reads them.
 */
package com.mm.android.mobilecommon.mvp;

/**
 * Host of the play screens. Holds a device credential change (PSK or password) made while playing,
 * until the play fragment applies it and clears the flag.
 */
public abstract class BasePlayActivity<T extends IBasePresenter> extends BaseMvpActivity<T> {
    /**
     * 0 until setDeviceId is called.
     */
    private int deviceId;
    private String psk;
    private String pwd;
    /**
     * Each flag tells whether the value set with setPsk or setPwd is still waiting to be applied;
     * both start false.
     */
    private boolean changePsk;
    private boolean changePwd;

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getPsk() {
        return psk;
    }

    public void setPsk(String psk) {
        this.psk = psk;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public boolean isChangePsk() {
        return changePsk;
    }

    public void setChangePsk(boolean changePsk) {
        this.changePsk = changePsk;
    }

    public boolean isChangePwd() {
        return changePwd;
    }

    public void setChangePwd(boolean changePwd) {
        this.changePwd = changePwd;
    }
}
