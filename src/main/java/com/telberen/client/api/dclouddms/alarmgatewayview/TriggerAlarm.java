/*
 * Sends a dclouddms.alarmgatewayview.TriggerAlarm call the same way as the other requests here.
 * build() serializes RequestData with Gson and passes it, with the API name and version string, to
 * buildSaasApi. Response.parseData binds the reply to a single result flag.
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
 * 触发报警
 */
public class TriggerAlarm extends SaasApiRequest {
	public RequestData data;
	public TriggerAlarm(){
		data = new RequestData();
	}
	
	@Override
	public boolean build() {
		String api= "dclouddms.alarmgatewayview.TriggerAlarm";
		String vsersion = "225451";
		
		Gson gson = new Gson();
		String data = gson.toJson(this.data);
	
        return buildSaasApi(api, data, vsersion);
	}
	
	public static class RequestData{
		/**
		 * gps and eventHandler are pre-built, so even an otherwise empty RequestData serializes as
		 * {"gps":[],"eventHandler":{}}, while the unset strings and a null alarmBellEnable are
		 * omitted by Gson.
		 */
		public List<Double> gps = new ArrayList<>();
		public String name;
		public String devPassword;
		public String deviceId;
		public String triggerMode;
		public String devUser;
		public String alarmType;
		public EventHandler eventHandler = new EventHandler();
		public static class EventHandler{
			public Boolean alarmBellEnable;
		}
		
	}
	
	@Override
	public TelberenResponse createResponse() {
		return new Response();
	}
	
	public static class Response extends SaasApiResponse {      
		public ResponseData data;
	
		@Override
		public void parseData(JSONObject object) {
			Gson gson = new Gson();
			try {
				data = gson.fromJson(object.toString(),ResponseData.class);
			} catch (JsonParseException exception) {
				// On a parse error only the trace is printed; data stays null, so a null check is
				// needed before reading result.
				exception.printStackTrace();
			}
		}
	}
	
	public static class ResponseData{
		public boolean result;
	}
}
