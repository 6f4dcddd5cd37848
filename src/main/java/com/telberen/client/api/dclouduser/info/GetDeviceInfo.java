/*
 * Fetches bound-device details from the SaaS API, keyed by a single bindId. build() turns
 * RequestData into JSON with Gson and passes it to buildSaasApi with the method name and a fixed
 * case id. createResponse() returns a Response whose parseData maps the reply's data object onto
 * the nested ResponseData tree. That tree holds card info, then per-device entries with channels,
 * auth flags, access points, capability flags and share status.
 */
package com.telberen.client.api.dclouduser.info;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetDeviceInfo extends SaasApiRequest {

	public GetDeviceInfo.RequestData data = new GetDeviceInfo.RequestData();

	public GetDeviceInfo() {
	}

	@Override
	public boolean build() {
		Gson gson = new Gson();
		
		// With bindId left null, Gson omits it and the body is {}.
		String dataString = gson.toJson(data);		
		String caseId = "225437";
		return buildSaasApi("dclouduser.info.GetDeviceInfo", dataString, caseId);
	}

	@Override
	public TelberenResponse createResponse() {
		return new GetDeviceInfo.Response();
	}
	
	public static class Response extends SaasApiResponse {
		public GetDeviceInfo.ResponseData data;

		@Override
		public void parseData(JSONObject dataObject) {
			Gson gson = new Gson();
			try {
				// On a JsonParseException, including a type mismatch that Gson reports as its
				// JsonSyntaxException subclass, the trace is printed and data keeps its previous
				// value. On a fresh Response that value is null, so callers must check it before
				// reading.
				data = gson.fromJson(dataObject.toString(), GetDeviceInfo.ResponseData.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			}
		}
	}	
	
	/**
	 * Gson builds these classes through their no-argument constructors, so the field initializers
	 * run first. A key missing from the reply leaves cardInfo, result and the nested lists and
	 * structs as empty objects. An explicit JSON null overwrites them with null.
	 */
	public static class ResponseData {
		public CardInfo cardInfo = new CardInfo();
		public List<ResultElement> result = new ArrayList<ResultElement>();
		
		public static class CardInfo {
			public long cardId;
			public String cardName;
			public String cardNo;
			public long id;
		}
		
		/**
		 * Holds one entry per device in the reply. Its bindId is a long, while the request sends
		 * bindId as a String.
		 */
		public static class ResultElement {
	
			/**
			 * Most identifiers and counts here are Strings. Gson's String reader also accepts a
			 * JSON number or boolean and keeps its text, so a numeric channelNum still parses.
			 */
			public String deviceId;
			public String name;
			public String ability;
			public String deviceModel;
			public String hwId;
			public String channelNum;
			public String httpPort;
			public String privatePort;
			public String rtspPort;
			public String version;
			public String catalog;
			public int encryptMode;
			public String playToken;
			public String playTokenKey;
			public boolean shareEnable;
			public String accessType;
			public String status;
			public String shareStatus;
			public String shareState;
			public String expandChanNum;
			public String trackFollowStatus;
			public String ownerToken;
			public String tlsPrivatePort;
			public String tlsEnable;
			public String brand;
			public long bindId;
						
			public List<ChannelsElement> channels = new ArrayList<ChannelsElement>();
	
			public Auth auth = new Auth();
			
			public List<AplistElement> aplist = new ArrayList<AplistElement>();
			
			public Caps caps = new Caps();
			
			public DeviceStatus deviceStatus = new DeviceStatus();
			
			public static class ChannelsElement {
				public String channelId;
				public String deviceId;
				public String ability;
				public String channelName;
				public String picUrl;
				public String status;
				public String cameraStatus;
				public String remindStatus;
				public String shareStatus;
				public String shareFunctions;
				public String storageStrategyStatus;
				public String trackFollowStatus;
			}
			
			/**
			 * Each flag reads as false when its key is absent, since Gson leaves primitive fields
			 * at their defaults.
			 */
			public static class Auth {
				public boolean pircam;
				public boolean sos;
				public boolean smartDevStatus;
				public boolean configure;	
				public boolean switchControl;
				public boolean armD;
				public boolean armP;
			}
			
			public static class AplistElement {
				public String apId;
				public String apName;
				public String apType;
				public String apStatus;
				public String apModel;
				public String apEnable;
				public String apVersion;
				public String apCapacity;
				public String ioType;
			}
			
			/**
			 * Field names keep the reply's capitalised keys because a plain new Gson() matches
			 * JSON keys to field names exactly. Renaming one of these fields makes that capability
			 * silently read as its default.
			 */
			public static class Caps {
				public int FunctionVerison;
				public boolean SupSIA;
				/**
				 * SupArmCheck, SupSIMType and FunctionVerison are ints, unlike the boolean Sup
				 * flags. A JSON true or false under one of these keys throws, and the whole parse
				 * is lost.
				 */
				public int SupArmCheck;	
				public boolean SupPINCode;
				public int SupSIMType;
				public boolean SupDelayArming;
				public boolean SupLog;			
				public boolean SupCard;
				public boolean SupAttenuationMode;
				public boolean SupSIARetransmissionDeadline;	
				public boolean SupTriggerAlarm;
				public String Version;	
				public String enable;	
				public boolean SupCMS;
				public boolean SupDisableLed;	
				public boolean SupFluxStat;		
				public boolean SupDisarmLinkageAlarmBellEnable;
				public boolean SupAreaMove;
				public boolean SupIndexInfo;
				public boolean SupChangeNet;
				public boolean SupDisableSensor;
				
				public SupSpeakerFeaturesStruct SupSpeakerFeatures = new SupSpeakerFeaturesStruct();
				
				public List<String> SupDetectionItems = new ArrayList<String>();
				
				public SupAlarmUserManagerFeaturesStruct SupAlarmUserManagerFeatures = new SupAlarmUserManagerFeaturesStruct();
				
				public SupPowerFeaturesStruct SupPowerFeatures = new SupPowerFeaturesStruct();
				
				public SupCameraFeaturesStruct SupCameraFeatures = new SupCameraFeaturesStruct();
				
				public List<String> SupFaultDetectionItems = new ArrayList<String>();
				
				public SupWifiStruct SupWifi = new SupWifiStruct();
				
				public SupMobileFeaturesStruct SupMobileFeatures = new SupMobileFeaturesStruct();
				
				public SupSIAFeaturesStruct SupSIAFeatures = new SupSIAFeaturesStruct();
				
				public SupTalkbackFeaturesStruct SupTalkbackFeatures = new SupTalkbackFeaturesStruct();
				
				public List<String> SupUserManager = new ArrayList<String>();		
				
				public List<String> SupSensorType = new ArrayList<String>();
				
				public static class SupSpeakerFeaturesStruct {
					public boolean Support;
				}
				
				public static class SupAlarmUserManagerFeaturesStruct {
					public boolean SupAssociatedUsers;
					public List<String> AuthorityList = new ArrayList<String>();
					public boolean UserNumber;
				}
				
				public static class SupPowerFeaturesStruct {
					public boolean SupPowerFaultDelay;
				}
				
				public static class SupCameraFeaturesStruct {
					public boolean Access;
					public int LogicChannelStart;
					public int MaxNum;
					public String MaxResolutions;
				}
				
				public static class SupWifiStruct {
					public boolean Enable;
				}
				
				public static class SupMobileFeaturesStruct {
					public boolean SupAudioPlay;
					public boolean SupCellularRoaming;
					public boolean SupSMSMultiLanguage;
					public boolean Support;
					public boolean SupPINCode;
				}
				
				public static class SupSIAFeaturesStruct {	
					public boolean ModifyByRPC;
					public boolean DNS;
					public boolean ManualTest;
					public boolean PeriodicTest;
					public boolean EventVerification;
					public int MaxCenterCount;
					public List<String> SupConnectType = new ArrayList<String>();	
					public List<String> ProtocolType = new ArrayList<String>();
				}
				
				
				public static class SupTalkbackFeaturesStruct {
					public boolean Support;
				}
			}
			
			
			/**
			 * sendShare must arrive as a JSON array; any other JSON value for that key fails the
			 * whole parse, while the other share fields are plain Strings.
			 */
			public static class DeviceStatus {
				public String deposit;
				public String receiveShare;
				public List<String> sendShare = new ArrayList<String>();
				public String b2cShare;
			}
		}
	}
	
	/**
	 * Holds the only request parameter. Gson writes bindId as a JSON string, quoting it even when
	 * it holds only digits.
	 */
	public static class RequestData {
		public String bindId;
	}
	
}
