/*
 * Carries an alarm hub's mobile network settings as serializable beans. The outer object holds a
 * master switch and three SIM slots, and each slot holds its own dial and login settings. Both
 * classes are Serializable, so the whole tree can be copied in one piece.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;

/** An alarm hub's mobile network: its SIM cards. */
public class ArcSIMNetWorkBean implements Serializable {
    /** One SIM card slot of the hub. */
    public static class ArcSIMBean implements Serializable {
        private String apn;
        public void setApn(String apn) { this.apn = apn; }
        private String w3gflux;
        public void setW3gflux(String w3gflux) { this.w3gflux = w3gflux; }
        private String userName;
        public void setUserName(String userName) { this.userName = userName; }
        private String password;
        public void setPassword(String password) { this.password = password; }
        /**
         * The slot's switch is a String rather than a boolean, so whatever text the caller sets is
         * kept as it is.
         */
        private String enable;
        public void setEnable(String enable) { this.enable = enable; }
        private String dailNumber;
        public void setDailNumber(String dailNumber) { this.dailNumber = dailNumber; }
        /**
         * Kept as a String, so a PIN such as "0012" keeps its leading zeros, which an int would
         * drop.
         */
        private String pin;
        public void setPin(String pin) { this.pin = pin; }
        private String authMode;
        public void setAuthMode(String authMode) { this.authMode = authMode; }
    }
    /**
     * A switch for the whole mobile network, held apart from each slot's own enable.
     */
    private boolean allEnable;
    public void setAllEnable(boolean allEnable) { this.allEnable = allEnable; }
    private ArcSIMBean sim1Bean;
    public void setSim1Bean(ArcSIMBean sim1Bean) { this.sim1Bean = sim1Bean; }
    private ArcSIMBean sim2Bean;
    public void setSim2Bean(ArcSIMBean sim2Bean) { this.sim2Bean = sim2Bean; }
    /**
     * A third slot field beside sim1Bean and sim2Bean; the three are set independently and none is
     * derived from another.
     */
    private ArcSIMBean simBean;
    public void setSimBean(ArcSIMBean simBean) { this.simBean = simBean; }
}
