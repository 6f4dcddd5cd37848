/*
 * Sends a preset update for one channel of the device identified by sn, with a name and index, and
 * reads back a result code and index. build() serializes RequestData with Gson and hands it to
 * buildSaasApi with the method name and a fixed case id. createResponse() yields the Response that
 * parses the reply into ResponseData.Result.
 */
package com.telberen.client.api.deviceuseroperate.preset;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import org.json.JSONObject;

public class updatePreset extends SaasApiRequest {
	
	public updatePreset.RequestData data = new updatePreset.RequestData();
	
	public updatePreset() {		
	}

	@Override
	public boolean build() {
		Gson gson = new Gson();
		
		String dataString = gson.toJson(data);		
		String caseId = "225576";
		return buildSaasApi("deviceuseroperate.preset.updatePreset", dataString, caseId);
	}

	@Override
	public TelberenResponse createResponse() {
		return new updatePreset.Response();
	}
	
	public static class Response extends SaasApiResponse {
		public updatePreset.ResponseData data;

		@Override
		public void parseData(JSONObject dataObject) {
			Gson gson = new Gson();
			try {
				// On a parse failure, data keeps its prior value, which is null on a fresh
				// Response.
				data = gson.fromJson(dataObject.toString(), updatePreset.ResponseData.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			}
		}
	}	
	
	public static class ResponseData {
		public updatePreset.ResponseData.Result result = new updatePreset.ResponseData.Result();

		public static class Result {
			public int code;
			public int index;
		}
	}
	
	public static class RequestData {
		public String sn;
		public int chan;
		public String name;
		public int index;
	}
	
}
