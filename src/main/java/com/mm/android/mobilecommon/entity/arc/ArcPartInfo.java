/*
 * Holds every setting and status value any part type can carry in one flat bean, so a settings
 * page reads only the fields that apply to its part. The sensor groups at the top (door, external,
 * shock, tilt) use boxed Boolean and Integer values that stay null until set, while most other
 * fields are primitives that default to false or 0. externalPowerSupply and movementDetected are
 * created with each instance, and DeviceLinkage is a nested immutable pair. Values are stored as
 * given, with no checks or conversion.
 */
package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.List;

/** The settings of one alarm hub part, as the part's settings pages read them. */
public class ArcPartInfo implements Serializable {
    /**
     * Boolean rather than boolean, so null means never set; code such as if
     * (getDoorSensorEnable()) unboxes and throws NullPointerException on null.
     */
    private Boolean doorSensorEnable;
    /**
     * The siren linkage lists, one per sensor group, are null until their setters run and are kept
     * by reference, not copied.
     */
    private List<Integer> doorSensorSirenLinkage;
    private Boolean externalSensorEnable;
    /**
     * externalSensorType is a different field from externalSensorInputType further down; each has
     * its own setter.
     */
    private String externalSensorType;
    /**
     * Period, times and sensitivity are boxed Integers, so null stays distinct from 0, unlike the
     * int sensitivity field further down.
     */
    private Integer externalSensorPeriod;
    private Integer externalSensorTimes;
    private Integer externalSensorSensitivity;
    private List<Integer> externalSensorSirenLinkage;
    /**
     * Starts null like the other lists and holds ExternalSensorBean entries.
     */
    private List<ExternalSensorBean> externalSensorList;
    /**
     * These two objects are created with each instance and have getters but no setters, so callers
     * change them through the returned object.
     */
    private ExternalPowerSupply externalPowerSupply = new ExternalPowerSupply();
    private MovementDetected movementDetected = new MovementDetected();
    /**
     * The shock settings follow the same boxed pattern: enable and ignore-simple-impact are
     * Booleans and sensitivity is an Integer.
     */
    private Boolean shockSensorEnable;
    private Integer shockSensorSensitivity;
    private Boolean shockSensorIgnoreSimpleImpact;
    private List<Integer> shockSensorSirenLinkage;
    /**
     * The tilt angle and alarm delay are Integers; no unit or range is enforced here.
     */
    private Boolean tiltSensorEnable;
    private Integer tiltSensorTiltAngle;
    private Integer tiltSensorTiltAlarmDelay;
    private List<Integer> tiltSensorSirenLinkage;
    /**
     * Primitive, so unlike the sensor flags above it reads false when never set; its getter is
     * isFullDayAlarm.
     */
    private boolean fullDayAlarm;

    /**
     * The boxed getters return the stored value, null included, so unbox only after a null check.
     */
    public Boolean getDoorSensorEnable() { return doorSensorEnable; }
    public List<Integer> getDoorSensorSirenLinkage() { return doorSensorSirenLinkage; }
    public Boolean getExternalSensorEnable() { return externalSensorEnable; }
    public String getExternalSensorType() { return externalSensorType; }
    public Integer getExternalSensorPeriod() { return externalSensorPeriod; }
    public Integer getExternalSensorTimes() { return externalSensorTimes; }
    public Integer getExternalSensorSensitivity() { return externalSensorSensitivity; }
    public List<Integer> getExternalSensorSirenLinkage() { return externalSensorSirenLinkage; }
    public List<ExternalSensorBean> getExternalSensorList() { return externalSensorList; }
    /**
     * Returns the object created at construction, so edits to it change this instance.
     */
    public ExternalPowerSupply getExternalPowerSupply() { return externalPowerSupply; }
    public MovementDetected getMovementDetected() { return movementDetected; }
    public Boolean getShockSensorEnable() { return shockSensorEnable; }
    public Integer getShockSensorSensitivity() { return shockSensorSensitivity; }
    public Boolean getShockSensorIgnoreSimpleImpact() { return shockSensorIgnoreSimpleImpact; }
    public List<Integer> getShockSensorSirenLinkage() { return shockSensorSirenLinkage; }
    public Boolean getTiltSensorEnable() { return tiltSensorEnable; }
    public Integer getTiltSensorTiltAngle() { return tiltSensorTiltAngle; }
    public Integer getTiltSensorTiltAlarmDelay() { return tiltSensorTiltAlarmDelay; }
    public List<Integer> getTiltSensorSirenLinkage() { return tiltSensorSirenLinkage; }
    public boolean isFullDayAlarm() { return fullDayAlarm; }
    /**
     * An int, so an unset battery reads 0 and cannot be told apart from a reported 0.
     */
    private int batteryPercent;
    /**
     * operationMode is a free string; no set of values is enforced.
     */
    private String operationMode;

    public int getBatteryPercent() { return batteryPercent; }
    public void setBatteryPercent(int batteryPercent) { this.batteryPercent = batteryPercent; }
    public String getOperationMode() { return operationMode; }
    public void setOperationMode(String operationMode) { this.operationMode = operationMode; }
    /**
     * From here on each field sits next to its setter, and the matching getters are gathered at
     * the end of the class.
     */
    private boolean alarmLedIndication;
    public void setAlarmLedIndication(boolean alarmLedIndication) { this.alarmLedIndication = alarmLedIndication; }
    /**
     * alarmState is an int code; its values are not listed in this class.
     */
    private int alarmState;
    public void setAlarmState(int alarmState) { this.alarmState = alarmState; }
    private String alarmTone;
    public void setAlarmTone(String alarmTone) { this.alarmTone = alarmTone; }
    private String alarmType;
    public void setAlarmType(String alarmType) { this.alarmType = alarmType; }
    /**
     * ambientTemperature and temperature further down are two separate doubles, each with its own
     * setter, and neither derives the other.
     */
    private double ambientTemperature;
    public void setAmbientTemperature(double ambientTemperature) { this.ambientTemperature = ambientTemperature; }
    private int antiMispress;
    public void setAntiMispress(int antiMispress) { this.antiMispress = antiMispress; }
    private String areaName;
    public void setAreaName(String areaName) { this.areaName = areaName; }
    /**
     * areaName and areaNumber are both strings and are set separately.
     */
    private String areaNumber;
    public void setAreaNumber(String areaNumber) { this.areaNumber = areaNumber; }
    private boolean armingWithoutPassword;
    public void setArmingWithoutPassword(boolean armingWithoutPassword) { this.armingWithoutPassword = armingWithoutPassword; }
    private boolean beepIndication;
    public void setBeepIndication(boolean beepIndication) { this.beepIndication = beepIndication; }
    private int beepVolume;
    public void setBeepVolume(int beepVolume) { this.beepVolume = beepVolume; }
    private int blockState;
    public void setBlockState(int blockState) { this.blockState = blockState; }
    /**
     * Null until set; holds ButtonElement entries by reference.
     */
    private List<ButtonElement> buttonElements;
    public void setButtonElements(List<ButtonElement> buttonElements) { this.buttonElements = buttonElements; }
    private boolean cardReaderEnable;
    public void setCardReaderEnable(boolean cardReaderEnable) { this.cardReaderEnable = cardReaderEnable; }
    private boolean chime;
    public void setChime(boolean chime) { this.chime = chime; }
    /**
     * defenceAreaType is free text; nothing checks it against a fixed set of values.
     */
    private String defenceAreaType;
    public void setDefenceAreaType(String defenceAreaType) { this.defenceAreaType = defenceAreaType; }
    /**
     * delayEnable and the two int delays, enableDelay and disableDelay, are set independently, and
     * nothing here ties them together.
     */
    private boolean delayEnable;
    public void setDelayEnable(boolean delayEnable) { this.delayEnable = delayEnable; }
    private int disableDelay;
    public void setDisableDelay(int disableDelay) { this.disableDelay = disableDelay; }
    /**
     * The setters of the boxed groups declared at the top sit among the others, here and at the
     * end of the class, rather than beside their fields.
     */
    public void setDoorSensorSirenLinkage(List<Integer> doorSensorSirenLinkage) { this.doorSensorSirenLinkage = doorSensorSirenLinkage; }
    private String doorState;
    public void setDoorState(String doorState) { this.doorState = doorState; }
    private int duration;
    public void setDuration(int duration) { this.duration = duration; }
    /**
     * electricCurrent, electricEnergy, inputVoltage and power are doubles; no unit is stated here.
     */
    private double electricCurrent;
    public void setElectricCurrent(double electricCurrent) { this.electricCurrent = electricCurrent; }
    private double electricEnergy;
    public void setElectricEnergy(double electricEnergy) { this.electricEnergy = electricEnergy; }
    /**
     * A single general flag, distinct from the per-group enable fields such as doorSensorEnable.
     */
    private boolean enable;
    public void setEnable(boolean enable) { this.enable = enable; }
    private int enableDelay;
    public void setEnableDelay(int enableDelay) { this.enableDelay = enableDelay; }
    private int encryption;
    public void setEncryption(int encryption) { this.encryption = encryption; }
    /**
     * exPowerCheck and exPowerState are ints, separate from the externalPowerSupply object created
     * above.
     */
    private int exPowerCheck;
    public void setExPowerCheck(int exPowerCheck) { this.exPowerCheck = exPowerCheck; }
    private int exPowerState;
    public void setExPowerState(int exPowerState) { this.exPowerState = exPowerState; }
    /**
     * extAlarmEnable (a boolean) and externalAlarm (an int) are distinct fields; the getter for
     * the first is isExtAlarmEnable.
     */
    private boolean extAlarmEnable;
    public void setExtAlarmEnable(boolean extAlarmEnable) { this.extAlarmEnable = extAlarmEnable; }
    private int externalAlarm;
    public void setExternalAlarm(int externalAlarm) { this.externalAlarm = externalAlarm; }
    private String externalSensorInputType;
    public void setExternalSensorInputType(String externalSensorInputType) { this.externalSensorInputType = externalSensorInputType; }
    public void setExternalSensorList(List<ExternalSensorBean> externalSensorList) { this.externalSensorList = externalSensorList; }
    public void setExternalSensorSirenLinkage(List<Integer> externalSensorSirenLinkage) { this.externalSensorSirenLinkage = externalSensorSirenLinkage; }
    private int externalSensorStatus;
    public void setExternalSensorStatus(int externalSensorStatus) { this.externalSensorStatus = externalSensorStatus; }
    public void setExternalSensorType(String externalSensorType) { this.externalSensorType = externalSensorType; }
    /**
     * externalWifiEnable and externalWifiPriority are independent, and the priority is an int with
     * no range check.
     */
    private boolean externalWifiEnable;
    public void setExternalWifiEnable(boolean externalWifiEnable) { this.externalWifiEnable = externalWifiEnable; }
    private int externalWifiPriority;
    public void setExternalWifiPriority(int externalWifiPriority) { this.externalWifiPriority = externalWifiPriority; }
    public void setFullDayAlarm(boolean fullDayAlarm) { this.fullDayAlarm = fullDayAlarm; }
    /**
     * heartbeatInterval and heartbeatOfflineTimes are ints stored as given; no unit is stated.
     */
    private int heartbeatInterval;
    public void setHeartbeatInterval(int heartbeatInterval) { this.heartbeatInterval = heartbeatInterval; }
    private int heartbeatOfflineTimes;
    public void setHeartbeatOfflineTimes(int heartbeatOfflineTimes) { this.heartbeatOfflineTimes = heartbeatOfflineTimes; }
    /**
     * indexInfoIndex and indexInfoType are kept as two flat fields rather than one nested object.
     */
    private int indexInfoIndex;
    public void setIndexInfoIndex(int indexInfoIndex) { this.indexInfoIndex = indexInfoIndex; }
    private String indexInfoType;
    public void setIndexInfoType(String indexInfoType) { this.indexInfoType = indexInfoType; }
    private String inputType;
    public void setInputType(String inputType) { this.inputType = inputType; }
    private double inputVoltage;
    public void setInputVoltage(double inputVoltage) { this.inputVoltage = inputVoltage; }
    private int intensity;
    public void setIntensity(int intensity) { this.intensity = intensity; }
    /**
     * ledBrightnessLevel is an int; ledEnable, ledIndication and alarmLedIndication above are
     * three separate booleans.
     */
    private int ledBrightnessLevel;
    public void setLedBrightnessLevel(int ledBrightnessLevel) { this.ledBrightnessLevel = ledBrightnessLevel; }
    private boolean ledEnable;
    public void setLedEnable(boolean ledEnable) { this.ledEnable = ledEnable; }
    private boolean ledIndication;
    public void setLedIndication(boolean ledIndication) { this.ledIndication = ledIndication; }
    /**
     * lockLoginEnable, lockLoginTimes and loginFailLockTime are separate fields; nothing here
     * counts failures or applies a lock.
     */
    private boolean lockLoginEnable;
    public void setLockLoginEnable(boolean lockLoginEnable) { this.lockLoginEnable = lockLoginEnable; }
    private int lockLoginTimes;
    public void setLockLoginTimes(int lockLoginTimes) { this.lockLoginTimes = lockLoginTimes; }
    /**
     * lockState is an int while lockStatus below is a string; the two are set separately and may
     * disagree.
     */
    private int lockState;
    public void setLockState(int lockState) { this.lockState = lockState; }
    private String lockStatus;
    public void setLockStatus(String lockStatus) { this.lockStatus = lockStatus; }
    private int loginFailLockTime;
    public void setLoginFailLockTime(int loginFailLockTime) { this.loginFailLockTime = loginFailLockTime; }
    /**
     * mac is held as an int, not as a text address.
     */
    private int mac;
    public void setMac(int mac) { this.mac = mac; }
    private String model;
    public void setModel(String model) { this.model = model; }
    private String name;
    public void setName(String name) { this.name = name; }
    /**
     * online is an int, so an unset instance reads 0.
     */
    private int online;
    public void setOnline(int online) { this.online = online; }
    /**
     * outputMode, outputPulseDuration and outputStatus are ints stored as given.
     */
    private int outputMode;
    public void setOutputMode(int outputMode) { this.outputMode = outputMode; }
    private int outputPulseDuration;
    public void setOutputPulseDuration(int outputPulseDuration) { this.outputPulseDuration = outputPulseDuration; }
    private int outputStatus;
    public void setOutputStatus(int outputStatus) { this.outputStatus = outputStatus; }
    /**
     * The over-temperature alarm keeps a flag plus lower and upper limits as doubles; nothing
     * checks that the lower limit is below the upper one.
     */
    private boolean overTemperatureAlarmEnable;
    public void setOverTemperatureAlarmEnable(boolean overTemperatureAlarmEnable) { this.overTemperatureAlarmEnable = overTemperatureAlarmEnable; }
    private double overTemperatureAlarmLowerLimit;
    public void setOverTemperatureAlarmLowerLimit(double overTemperatureAlarmLowerLimit) { this.overTemperatureAlarmLowerLimit = overTemperatureAlarmLowerLimit; }
    private double overTemperatureAlarmUpperLimit;
    public void setOverTemperatureAlarmUpperLimit(double overTemperatureAlarmUpperLimit) { this.overTemperatureAlarmUpperLimit = overTemperatureAlarmUpperLimit; }
    private double power;
    public void setPower(double power) { this.power = power; }
    /**
     * recordChannels holds channel numbers as integers and is independent of the deviceLinkage
     * channel below.
     */
    private List<Integer> recordChannels;
    public void setRecordChannels(List<Integer> recordChannels) { this.recordChannels = recordChannels; }
    private boolean recordEnable;
    public void setRecordEnable(boolean recordEnable) { this.recordEnable = recordEnable; }
    /** The camera (its serial number) and channel that the part's alarms record. */
    private DeviceLinkage deviceLinkage;
    public void setDeviceLinkage(DeviceLinkage deviceLinkage) { this.deviceLinkage = deviceLinkage; }

    /**
     * Both fields are final and set once by the constructor, so changing the linkage means
     * building a new DeviceLinkage and passing it to setDeviceLinkage.
     */
    public static class DeviceLinkage implements Serializable {
        private final String deviceId;
        private final int channelId;

        public DeviceLinkage(String deviceId, int channelId) {
            this.deviceId = deviceId;
            this.channelId = channelId;
        }
    }
    /**
     * relayEnable and relayIndex are both ints stored as given.
     */
    private int relayEnable;
    public void setRelayEnable(int relayEnable) { this.relayEnable = relayEnable; }
    private int relayIndex;
    public void setRelayIndex(int relayIndex) { this.relayIndex = relayIndex; }
    /**
     * rssi and intensity above are separate ints, and nothing here derives one from the other.
     */
    private int rssi;
    public void setRssi(int rssi) { this.rssi = rssi; }
    private int sensitivity;
    public void setSensitivity(int sensitivity) { this.sensitivity = sensitivity; }
    /**
     * sensorCaps and sensorType are strings stored as given.
     */
    private String sensorCaps;
    public void setSensorCaps(String sensorCaps) { this.sensorCaps = sensorCaps; }
    private String sensorType;
    public void setSensorType(String sensorType) { this.sensorType = sensorType; }
    public void setShockSensorSirenLinkage(List<Integer> shockSensorSirenLinkage) { this.shockSensorSirenLinkage = shockSensorSirenLinkage; }
    /**
     * shortAddr is an int, while sn below is a string.
     */
    private int shortAddr;
    public void setShortAddr(int shortAddr) { this.shortAddr = shortAddr; }
    private String smartDevStatus;
    public void setSmartDevStatus(String smartDevStatus) { this.smartDevStatus = smartDevStatus; }
    private String sn;
    public void setSn(String sn) { this.sn = sn; }
    /**
     * snapshotNumber, snapshotResolutionName and snapshotTimes are three independent fields.
     */
    private int snapshotNumber;
    public void setSnapshotNumber(int snapshotNumber) { this.snapshotNumber = snapshotNumber; }
    private String snapshotResolutionName;
    public void setSnapshotResolutionName(String snapshotResolutionName) { this.snapshotResolutionName = snapshotResolutionName; }
    private int snapshotTimes;
    public void setSnapshotTimes(int snapshotTimes) { this.snapshotTimes = snapshotTimes; }
    private boolean sosEnable;
    public void setSosEnable(boolean sosEnable) { this.sosEnable = sosEnable; }
    /**
     * Null until set and stored by reference.
     */
    private List<Integer> subSystems;
    public void setSubSystems(List<Integer> subSystems) { this.subSystems = subSystems; }
    private String tamper;
    public void setTamper(String tamper) { this.tamper = tamper; }
    private double temperature;
    public void setTemperature(double temperature) { this.temperature = temperature; }
    /**
     * testEnable and testFunctionType are set separately.
     */
    private boolean testEnable;
    public void setTestEnable(boolean testEnable) { this.testEnable = testEnable; }
    private String testFunctionType;
    public void setTestFunctionType(String testFunctionType) { this.testFunctionType = testFunctionType; }
    public void setTiltSensorSirenLinkage(List<Integer> tiltSensorSirenLinkage) { this.tiltSensorSirenLinkage = tiltSensorSirenLinkage; }
    /**
     * An int with no range check.
     */
    private int triggerAlarmInterval;
    public void setTriggerAlarmInterval(int triggerAlarmInterval) { this.triggerAlarmInterval = triggerAlarmInterval; }
    private String type;
    public void setType(String type) { this.type = type; }
    private String version;
    public void setVersion(String version) { this.version = version; }
    private boolean viaTrace;
    public void setViaTrace(boolean viaTrace) { this.viaTrace = viaTrace; }
    /**
     * volume and beepVolume above are separate ints, and volumeTest is a separate boolean.
     */
    private int volume;
    public void setVolume(int volume) { this.volume = volume; }
    private boolean volumeTest;
    public void setVolumeTest(boolean volumeTest) { this.volumeTest = volumeTest; }
    /**
     * Held as a plain string and serialized with the rest of the instance, since the class is
     * Serializable and the field is not transient.
     */
    private String wifiInfoPassword;
    public void setWifiInfoPassword(String wifiInfoPassword) { this.wifiInfoPassword = wifiInfoPassword; }
    private String wifiInfoSid;
    public void setWifiInfoSid(String wifiInfoSid) { this.wifiInfoSid = wifiInfoSid; }
    private boolean wifiInfoSyncEnable;
    public void setWifiInfoSyncEnable(boolean wifiInfoSyncEnable) { this.wifiInfoSyncEnable = wifiInfoSyncEnable; }
    /**
     * Setters of the boxed sensor fields take the boxed type, so passing null clears a value back
     * to unset.
     */
    public void setDoorSensorEnable(Boolean doorSensorEnable) { this.doorSensorEnable = doorSensorEnable; }
    public void setExternalSensorEnable(Boolean externalSensorEnable) { this.externalSensorEnable = externalSensorEnable; }
    public void setExternalSensorPeriod(Integer externalSensorPeriod) { this.externalSensorPeriod = externalSensorPeriod; }
    public void setExternalSensorSensitivity(Integer externalSensorSensitivity) { this.externalSensorSensitivity = externalSensorSensitivity; }
    public void setExternalSensorTimes(Integer externalSensorTimes) { this.externalSensorTimes = externalSensorTimes; }
    public void setShockSensorEnable(Boolean shockSensorEnable) { this.shockSensorEnable = shockSensorEnable; }
    public void setShockSensorIgnoreSimpleImpact(Boolean shockSensorIgnoreSimpleImpact) { this.shockSensorIgnoreSimpleImpact = shockSensorIgnoreSimpleImpact; }
    public void setShockSensorSensitivity(Integer shockSensorSensitivity) { this.shockSensorSensitivity = shockSensorSensitivity; }
    public void setTiltSensorEnable(Boolean tiltSensorEnable) { this.tiltSensorEnable = tiltSensorEnable; }
    public void setTiltSensorTiltAlarmDelay(Integer tiltSensorTiltAlarmDelay) { this.tiltSensorTiltAlarmDelay = tiltSensorTiltAlarmDelay; }
    public void setTiltSensorTiltAngle(Integer tiltSensorTiltAngle) { this.tiltSensorTiltAngle = tiltSensorTiltAngle; }
    /**
     * armProfile is a list of strings and bellEnable a list of integers; both are null until set.
     */
    private List<String> armProfile;
    public void setArmProfile(List<String> armProfile) { this.armProfile = armProfile; }
    private List<Integer> bellEnable;
    public void setBellEnable(List<Integer> bellEnable) { this.bellEnable = bellEnable; }
    /**
     * The boolean getters mix the get and is prefixes (isBeepIndication, isExtAlarmEnable,
     * isLedIndication, isSosEnable), so check the exact name before calling one.
     */
    public boolean getAlarmLedIndication() { return alarmLedIndication; }
    public int getAlarmState() { return alarmState; }
    public String getAlarmTone() { return alarmTone; }
    public String getAlarmType() { return alarmType; }
    public double getAmbientTemperature() { return ambientTemperature; }
    public int getAntiMispress() { return antiMispress; }
    public String getAreaName() { return areaName; }
    public String getAreaNumber() { return areaNumber; }
    public boolean getArmingWithoutPassword() { return armingWithoutPassword; }
    public boolean isBeepIndication() { return beepIndication; }
    public int getBeepVolume() { return beepVolume; }
    public int getBlockState() { return blockState; }
    public List<ButtonElement> getButtonElements() { return buttonElements; }
    public boolean getCardReaderEnable() { return cardReaderEnable; }
    public boolean getChime() { return chime; }
    public String getDefenceAreaType() { return defenceAreaType; }
    public boolean getDelayEnable() { return delayEnable; }
    public int getDisableDelay() { return disableDelay; }
    public String getDoorState() { return doorState; }
    public int getDuration() { return duration; }
    public double getElectricCurrent() { return electricCurrent; }
    public double getElectricEnergy() { return electricEnergy; }
    public boolean getEnable() { return enable; }
    public int getEnableDelay() { return enableDelay; }
    public int getEncryption() { return encryption; }
    public int getExPowerCheck() { return exPowerCheck; }
    public int getExPowerState() { return exPowerState; }
    public boolean isExtAlarmEnable() { return extAlarmEnable; }
    public int getExternalAlarm() { return externalAlarm; }
    public String getExternalSensorInputType() { return externalSensorInputType; }
    public int getExternalSensorStatus() { return externalSensorStatus; }
    public boolean getExternalWifiEnable() { return externalWifiEnable; }
    public int getExternalWifiPriority() { return externalWifiPriority; }
    public int getHeartbeatInterval() { return heartbeatInterval; }
    public int getHeartbeatOfflineTimes() { return heartbeatOfflineTimes; }
    public int getIndexInfoIndex() { return indexInfoIndex; }
    public String getIndexInfoType() { return indexInfoType; }
    public String getInputType() { return inputType; }
    public double getInputVoltage() { return inputVoltage; }
    public int getIntensity() { return intensity; }
    public int getLedBrightnessLevel() { return ledBrightnessLevel; }
    public boolean getLedEnable() { return ledEnable; }
    public boolean isLedIndication() { return ledIndication; }
    public boolean getLockLoginEnable() { return lockLoginEnable; }
    public int getLockLoginTimes() { return lockLoginTimes; }
    public int getLockState() { return lockState; }
    public String getLockStatus() { return lockStatus; }
    public int getLoginFailLockTime() { return loginFailLockTime; }
    public int getMac() { return mac; }
    public String getModel() { return model; }
    public String getName() { return name; }
    public int getOnline() { return online; }
    public int getOutputMode() { return outputMode; }
    public int getOutputPulseDuration() { return outputPulseDuration; }
    public int getOutputStatus() { return outputStatus; }
    public boolean getOverTemperatureAlarmEnable() { return overTemperatureAlarmEnable; }
    public double getOverTemperatureAlarmLowerLimit() { return overTemperatureAlarmLowerLimit; }
    public double getOverTemperatureAlarmUpperLimit() { return overTemperatureAlarmUpperLimit; }
    public double getPower() { return power; }
    /**
     * Returns the stored list itself, so changes made to it change this instance.
     */
    public List<Integer> getRecordChannels() { return recordChannels; }
    public boolean getRecordEnable() { return recordEnable; }
    public int getRelayEnable() { return relayEnable; }
    public int getRelayIndex() { return relayIndex; }
    public int getRssi() { return rssi; }
    public int getSensitivity() { return sensitivity; }
    public String getSensorCaps() { return sensorCaps; }
    public String getSensorType() { return sensorType; }
    public int getShortAddr() { return shortAddr; }
    public String getSmartDevStatus() { return smartDevStatus; }
    public String getSn() { return sn; }
    public int getSnapshotNumber() { return snapshotNumber; }
    public String getSnapshotResolutionName() { return snapshotResolutionName; }
    public int getSnapshotTimes() { return snapshotTimes; }
    public boolean isSosEnable() { return sosEnable; }
    public List<Integer> getSubSystems() { return subSystems; }
    public String getTamper() { return tamper; }
    public double getTemperature() { return temperature; }
    public boolean getTestEnable() { return testEnable; }
    public String getTestFunctionType() { return testFunctionType; }
    public int getTriggerAlarmInterval() { return triggerAlarmInterval; }
    public String getType() { return type; }
    public String getVersion() { return version; }
    public boolean getViaTrace() { return viaTrace; }
    public int getVolume() { return volume; }
    public boolean getVolumeTest() { return volumeTest; }
    /**
     * Returns the Wi-Fi password as the plain string that was stored.
     */
    public String getWifiInfoPassword() { return wifiInfoPassword; }
    public String getWifiInfoSid() { return wifiInfoSid; }
    public boolean getWifiInfoSyncEnable() { return wifiInfoSyncEnable; }
    /**
     * Both return null when never set.
     */
    public List<String> getArmProfile() { return armProfile; }
    public List<Integer> getBellEnable() { return bellEnable; }
}
