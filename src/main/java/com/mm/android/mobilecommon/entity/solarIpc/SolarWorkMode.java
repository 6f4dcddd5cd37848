/*
 * Groups the camera's work-mode settings into one serializable object: the mode code as text, the
 * list of offered codes, a LowPowerSleep and a TimedWakeup. The nested objects start filled, so
 * getLowPowerSleep and getTimedWakeup return non-null until a setter puts null; the mode itself
 * starts null. Every nested type implements Serializable, which serializing the outer object needs
 * so that they travel with it.
 */
package com.mm.android.mobilecommon.entity.solarIpc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A solar camera's work mode: the mode in use ("6" sleep below a battery level, "7" awake at set
 * times, "8" energy saving), the modes it offers, the low-power sleep setting and the wake-up slots.
 */
public class SolarWorkMode implements Serializable {
    /**
     * Compared as text against codes such as "6", not as a number; the codes the device offers are
     * listed in modes.
     */
    private String mode;
    private List<String> modes = new ArrayList<>();
    private LowPowerSleep lowPowerSleep = new LowPowerSleep();
    private TimedWakeup timedWakeup = new TimedWakeup();

    public String getMode() { return mode; }
    public void setMode(String mode) { this.mode = mode; }
    public List<String> getModes() { return modes; }
    public void setModes(List<String> modes) { this.modes = modes; }
    public LowPowerSleep getLowPowerSleep() { return lowPowerSleep; }
    public void setLowPowerSleep(LowPowerSleep lowPowerSleep) { this.lowPowerSleep = lowPowerSleep; }
    public TimedWakeup getTimedWakeup() { return timedWakeup; }
    public void setTimedWakeup(TimedWakeup timedWakeup) { this.timedWakeup = timedWakeup; }

    /** Sleep when the battery falls below electricity (percent), if enabled. */
    public static class LowPowerSleep implements Serializable {
        private boolean enable;
        /**
         * The percentage is kept as text, so Integer.parseInt is needed before comparing it with a
         * battery level; "20" parses to 20, and null or non-digit text throws.
         */
        private String electricity;

        public boolean getEnable() { return enable; }
        public void setEnable(boolean enable) { this.enable = enable; }
        public String getElectricity() { return electricity; }
        public void setElectricity(String electricity) { this.electricity = electricity; }
    }

    /** The weekly wake-up slots, one element a day and slot. */
    public static class TimedWakeup implements Serializable {
        /**
         * Starts empty; the setter stores what it gets, so null replaces the default.
         */
        private List<PeriodicWakeupElement> periodicWakeup = new ArrayList<>();

        public List<PeriodicWakeupElement> getPeriodicWakeup() { return periodicWakeup; }
        public void setPeriodicWakeup(List<PeriodicWakeupElement> periodicWakeup) { this.periodicWakeup = periodicWakeup; }

        /** Begin and end ("HH:mm:ss") on one weekday ("Monday"). */
        public static class PeriodicWakeupElement implements Serializable {
            private String beginTime;
            private String endTime;
            /**
             * Names the weekday as text; a day with two slots appears as two elements with the
             * same period.
             */
            private String period;

            public String getBeginTime() { return beginTime; }
            public void setBeginTime(String beginTime) { this.beginTime = beginTime; }
            public String getEndTime() { return endTime; }
            public void setEndTime(String endTime) { this.endTime = endTime; }
            public String getPeriod() { return period; }
            public void setPeriod(String period) { this.period = period; }
        }
    }
}
