/*
 * Asks the SaaS API for the common region detection settings of one device channel. Callers fill
 * the public data fields; build() serializes them with Gson and hands the JSON to buildSaasApi
 * with the method name and a fixed case id. createResponse() supplies the Response, and its
 * parseData maps the returned data object onto ResponseData.
 */
package com.telberen.client.api.dclouduser.device;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GetCommonRegionDetection extends SaasApiRequest {

	public GetCommonRegionDetection.RequestData data = new GetCommonRegionDetection.RequestData();

	public GetCommonRegionDetection() {		
	}

	@Override
	public boolean build() {
		Gson gson = new Gson();
		
		// Gson leaves null fields out and writes unset ints as 0, so with deviceId unset and type
		// "x" the body is {"type":"x","channelId":0}.
		String dataString = gson.toJson(data);		
		String caseId = "225597";
		return buildSaasApi("dclouduser.device.GetCommonRegionDetection", dataString, caseId);
	}

	@Override
	public TelberenResponse createResponse() {
		return new GetCommonRegionDetection.Response();
	}
	
	public static class Response extends SaasApiResponse {
		public GetCommonRegionDetection.ResponseData data;

		@Override
		public void parseData(JSONObject dataObject) {
			Gson gson = new Gson();
			try {
				data = gson.fromJson(dataObject.toString(), GetCommonRegionDetection.ResponseData.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			}
		}
	}	
	
	public static class ResponseData {
		public String region;
		public String type;
		public List<Integer> channelId = new ArrayList<Integer>();
		public List<String> regionName= new ArrayList<String>();	
	}
	
	public static class RequestData {
		public String deviceId;
		public String type;
		public int channelId;
	}
	
}
