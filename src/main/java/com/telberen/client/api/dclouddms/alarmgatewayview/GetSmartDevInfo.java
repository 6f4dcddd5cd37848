/*
 * Describes one request and response pair for the dclouddms.alarmgatewayview.GetSmartDevInfo call.
 * The caller fills the public RequestData. build() turns it into JSON with Gson and hands the API
 * name, that JSON and a version string to buildSaasApi. createResponse() supplies a Response whose
 * parseData maps the returned JSON object onto the ResponseData tree. The nested classes mirror
 * the JSON shape field for field, so each field name must match its key exactly, including case,
 * because no name mapping is declared.
 */
package com.telberen.client.api.dclouddms.alarmgatewayview;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 获取单个配件详细信息
 */
public class GetSmartDevInfo extends SaasApiRequest {
	/**
	 * Created in the constructor so callers can set fields directly without a null check; build()
	 * reads it when called, so whatever is set before build() is what gets sent.
	 */
	public RequestData data;
	public GetSmartDevInfo(){
		data = new RequestData();
	}
	
	@Override
	public boolean build() {
		String api= "dclouddms.alarmgatewayview.GetSmartDevInfo";
		String vsersion = "225588";
		
		Gson gson = new Gson();
		// The local variable shadows the field, hence this.data. Gson omits null fields by
		// default, so with only deviceId set to "X" the JSON is {"deviceId":"X"} and the unset
		// strings and roomId are left out entirely.
		String data = gson.toJson(this.data);
	
        // Returns whatever buildSaasApi reports; nothing here validates the fields, so an empty
        // RequestData is still serialized as {} and passed on.
        return buildSaasApi(api, data, vsersion);
	}
	
	public static class RequestData{
		public String deviceId;
		public String devPassword;
		public String devUser;
		public String sn;
		/**
		 * Boxed so it can stay null and be dropped from the JSON; an int would always be sent, as
		 * 0 when unset.
		 */
		public Integer roomId;
	}
	
	/**
	 * Supplies the Response type that matches this request; each call returns a fresh instance
	 * whose data is still null.
	 */
	@Override
	public TelberenResponse createResponse() {
		return new Response();
	}
	
	public static class Response extends SaasApiResponse {      
		public ResponseData data;
	
		@Override
		public void parseData(JSONObject object) {
			// The JSONObject is turned back into text so Gson can bind it; keys with no matching
			// field are ignored, and fields with no matching key keep their defaults.
			Gson gson = new Gson();
			try {
				data = gson.fromJson(object.toString(),ResponseData.class);
			} catch (JsonParseException exception) {
				// A malformed or mistyped value, such as text in an int field, raises
				// JsonSyntaxException, a subtype of JsonParseException, and lands here; only the
				// trace is printed, so data stays null on a fresh Response and callers must check
				// it.
				exception.printStackTrace();
			}
		}
	}
	
	public static class ResponseData{
		public int cardAmount;
		/**
		 * Initialized so a response without a results key yields an empty list rather than null;
		 * an explicit JSON null still replaces it with null, since Gson writes nulls into
		 * non-primitive fields.
		 */
		public List<ResultsElement> results = new ArrayList<>();
		
		/**
		 * Holds every setting the server may report for one accessory; most fields are primitives,
		 * so a key missing from the JSON reads as 0, 0.0 or false and cannot be told apart from a
		 * real zero or false.
		 */
		public static class ResultsElement {
			public String sn;
			public String status;
			public int intensity;
			public double power;
			public double ambientTemperature;
			public double temperature;
			public String model;
			public String type;
			@SuppressWarnings("unused")
			public String lockStatus;
			public int rssi;
			public String alarmTone;
			public int shortAddr;
			public int relayIndex;
			@SuppressWarnings("unused")
			public String doorState;
			public String defenceAreaType;
			public String name;
			public boolean enable;
			public int sensorFailure;
			public String alarmType;
			public int batteryPercent;
			public String inputType;
			public boolean testEnable;
			@SuppressWarnings("unused")
			public String sensorType;
			public int powerState;
			public int duration;
			public int sensitivity;
			public boolean beepIndication;
			public int exPowerCheck;
			public String operationMode;
			public int exPowerState;
			public String version;
			public double inputVoltage;
			public int signal;
			public int alarmState;
			public String tamper;
			public int lockState;
			public boolean chime;
			@SuppressWarnings("unused")
			public int encryption;
			public String smartDevStatus;
			public int externalAlarm;
			public String testFunctionType;
			public int mac;
			public boolean volumeTest;
			public boolean extAlarmEnable;
			public boolean ledEnable;
			
			public boolean viaTrace;
			public int transmission;

			/**
			 * Nested objects are pre-built for the same reason as the lists: with no
			 * externalPowerSupply key the caller still gets an object whose supplyMode is 0.
			 */
			public ExternalPowerSupply externalPowerSupply = new ExternalPowerSupply();
			@SuppressWarnings("unused")
			public static class ExternalPowerSupply{
				public int supplyMode;
			}

			public int volume;
			public double electricCurrent;
			public double electricEnergy;
			public boolean recordEnable;
			
			public boolean cardReaderEnable;
			public boolean doorSensorEnable;
			public int blockState;
			public int tiltSensorTiltAngle;
			public int tiltSensorTiltAlarmDelay;
			public int loginFailLockTime;
			public double overTemperatureAlarmUpperLimit;
			public TalkbackInfo talkbackInfo = new TalkbackInfo();
			@SuppressWarnings("unused")
			public static class TalkbackInfo{
				public boolean enable;
			}
			
			public int lockLoginTimes;
			public double overTemperatureAlarmLowerLimit;
			public MicrowaveDetected microwaveDetected = new MicrowaveDetected();
			@SuppressWarnings("unused")
			public static class MicrowaveDetected{
				public boolean enable;
				public int distance;
			}
			
			public List<Integer> tiltSensorSirenLinkage = new ArrayList<>();
			public RfhdTest rfhdTest = new RfhdTest();
			@SuppressWarnings("unused")
			public static class RfhdTest{
				public int state;
				public int signalStrengthLevel;
			}
			
			public boolean fullDayAlarm;
			public int heartbeatInterval;
			public boolean lockLoginEnable;
			public List<Integer> faultInfoDetail = new ArrayList<>();
			public String wifiInfoSid;
			public DeviceLinkage deviceLinkage = new DeviceLinkage();
			@SuppressWarnings("unused")
			public static class DeviceLinkage{
				public String deviceId;
				public int channelId;
			}
			
			public int maxAlarmTimes;
			public double volt;
			public List<String> armProfile = new ArrayList<>();
			public String wifiInfoPassword;
			public int triggerAlarmInterval;
			public RemoteControl remoteControl = new RemoteControl();
			@SuppressWarnings("unused")
			public static class RemoteControl{
				public String operationMode;
			}
			
			public List<Integer> shockSensorSirenLinkage = new ArrayList<>();
			public boolean shockSensorIgnoreSimpleImpact;
			public int shockSensorSensitivity;
			public int antiMispress;
			public int indexInfoIndex;
			public int relayEnable;
			public boolean tiltSensorEnable;
			public List<Integer> bellEnable = new ArrayList<>();
			public int faultInfoCount;
			public int heartbeatOfflineTimes;
			public int beepVolume;
			public boolean wifiInfoSyncEnable;
			@SuppressWarnings("unused")
			public String indexInfoType;
			public List<ButtonElement> button = new ArrayList<>();
			@SuppressWarnings("unused")
			public static class ButtonElement{
				/**
				 * Unlike the surrounding fields, Type, SirenLinkage and Enable start with a
				 * capital letter, so they bind only to JSON keys spelled the same way.
				 */
				public String Type;
				public List<Integer> recordChannels = new ArrayList<>();
				public boolean recordEnable;
				public List<Integer> SirenLinkage = new ArrayList<>();
				public DeviceLinkage deviceLinkage = new DeviceLinkage();
				public boolean Enable;

				/**
				 * A separate type from ResultsElement.DeviceLinkage despite having the same
				 * fields; the two are not assignable to each other.
				 */
				@SuppressWarnings("unused")
				public static class DeviceLinkage{
					public String deviceId;
					public int channelId;
				}
			}
			
			public ChimeInfo chimeInfo = new ChimeInfo();
			@SuppressWarnings("unused")
			public static class ChimeInfo{
				public String tone;
			}
			
			public MovementDetected movementDetected = new MovementDetected();
			@SuppressWarnings("unused")
			public static class MovementDetected{
				public boolean enable;
				public List<Integer> sirenLinkage = new ArrayList<>();
			}
			
			public AccessoryCaps accessoryCaps = new AccessoryCaps();
			@SuppressWarnings("unused")
			public static class AccessoryCaps{
				public boolean supportSensitivityTest;
				public boolean supportOverTemperatureAlarm;
				public int maxPreRecordTime;
				public boolean supportExternalSensor;
				public List<String> supOperationMode = new ArrayList<>();
				public boolean supportChime;
				public SupportExternalSensorFeatures supportExternalSensorFeatures = new SupportExternalSensorFeatures();
				@SuppressWarnings("unused")
				public static class SupportExternalSensorFeatures{
					public boolean supAreaNumber;
					public List<String> supKeyswitchInfo = new ArrayList<>();
					public boolean supUnionInfo;
					public List<String> sensorType = new ArrayList<>();
					public List<String> supInputType = new ArrayList<>();
				}
				
				public boolean supportAlarmTone;
				public List<Integer> supportMicrowaveDistance = new ArrayList<>();
				public boolean supportBeepOnDelay;
				public boolean supportWifiInfo;
				public boolean supportIgnoreSensitivityConfig;
				public List<ResolutionTypeInfoElement> resolutionTypeInfo = new ArrayList<>();
				@SuppressWarnings("unused")
				public static class ResolutionTypeInfoElement{
					public String resolutionType;
					public int width;
					public int height;
				}
				
				public ResolutionType resolutionType = new ResolutionType();
				@SuppressWarnings("unused")
				public static class ResolutionType{
					public List<String> extraFormat = new ArrayList<>();
					public List<String> mainFormat = new ArrayList<>();
				}
				
				public boolean supportExternalWifi;
				public boolean supportControlMultiAreas;
				public boolean supportNotViaRepeater;
			}
			public int disableDelay;
			/**
			 * The MaskDetected type is declared further down in this class; Java allows the
			 * forward reference.
			 */
			public MaskDetected maskDetected = new MaskDetected();
			public int externalSensorSensitivity;
			public List<ExternalSensorElement> externalSensor = new ArrayList<>();
			@SuppressWarnings("unused")
			public static class ExternalSensorElement{
				public String alarmType;
				public List<Integer> externalSensorSirenLinkage = new ArrayList<>();
				public int indexInfoIndex;
				public Boolean externalSensorEnable;
				public String externalSensorType;
				public Integer externalSensorSensitivity;
				public KeyswitchInfo keyswitchInfo = new KeyswitchInfo();
				@SuppressWarnings("unused")
				public static class KeyswitchInfo{
					public String controlMode;
					public List<Integer> controlAreaNum = new ArrayList<>();
					public int controlType;
				}
				
				public List<Integer> areaNumber = new ArrayList<>();
				public Integer externalSensorPeriod;
				public Boolean externalSensorFullDayAlarm;
				public Integer externalSensorTimes;
				public String indexInfoType;
				public String externalSensorInputType;
				public UnionInfo unionInfo = new UnionInfo();
				@SuppressWarnings("unused")
				public static class UnionInfo{
					/**
					 * Stays null when the key is absent; the Info settings are read from the info
					 * key through the field declared below the nested type.
					 */
					public Boolean enable;
					
					@SuppressWarnings("unused")
					public static class Info{
						public boolean recordEnable;
						public List<Integer> sirenLinkage = new ArrayList<>();
						public DeviceLinkage deviceLinkage = new DeviceLinkage();
						@SuppressWarnings("unused")
						public static class DeviceLinkage{
							public String deviceId;
							public int channelId;
						}
						
						public int exitDelay;
						public int entryDelay;
						public boolean fullDayAlarm;
						public List<Integer> recordChannels = new ArrayList<>();
						public List<ArmingInfoElement> armingInfo = new ArrayList<>();
						@SuppressWarnings("unused")
						public static class ArmingInfoElement{
							public String type;
							public boolean enable;
							public boolean delayEnable;
						}
						
					}
					
					public Info info = new Info();
				}
				
				public TamperInfo tamperInfo = new TamperInfo();
				@SuppressWarnings("unused")
				public static class TamperInfo{
					public String type;
					public int status;
					public boolean enable;
				}
				
				public Integer externalSensorStatus;
			}
			
			public boolean externalWifiEnable;
			public boolean externalSensorEnable;
			public List<Integer> externalSensorSirenLinkage = new ArrayList<>();
			public List<Integer> doorSensorSirenLinkage = new ArrayList<>();
			public int externalSensorPeriod;
			public String externalSensorInputType;
			public int externalSensorStatus;
			public String externalSensorType;
			public int externalSensorTimes;
			public List<Integer> recordChannels = new ArrayList<>();
			/**
			 * Boxed, unlike the neighbouring externalSensor fields, so only this one can be null
			 * when its key is missing.
			 */
			public Boolean externalSensorFullDayAlarm;
			public boolean alarmLedIndication;
			public int externalWifiPriority;
			public boolean shockSensorEnable;
			public boolean delayEnable;
			public CameraInfo cameraInfo = new CameraInfo();
			@SuppressWarnings("unused")
			public static class CameraInfo{
				public String version;
				public String sn;
				public int status;
			}
			
			public List<Integer> areaNumber = new ArrayList<>();
			public List<Integer> subSystems = new ArrayList<>();
			public int enableDelay;
			public int snapshotNumber;
			@SuppressWarnings("unused")
			public static class MaskDetected{
				public List<Integer> sirenLinkage = new ArrayList<>();
				public int state;
			}
			public int snapshotTimes;
			public boolean ledIndication;
			public int ledBrightnessLevel;
			public boolean sosEnable;
			public boolean overTemperatureAlarmEnable;
			public String snapshotResolutionName;
			public boolean armingWithoutPassword;
			public int online;
			public int outputMode;
			public int outputPulseDuration;
			/**
			 * As with the other int fields, a fractional number or non-numeric text here makes
			 * fromJson throw, so the whole parse fails and not just this field.
			 */
			public int outputStatus;
		}
	}
}
