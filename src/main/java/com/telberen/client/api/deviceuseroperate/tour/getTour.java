/*
 * Requests one tour, picked by sn, chan and index, from the SaaS API. build() serializes
 * RequestData with Gson for buildSaasApi under a fixed case id, and createResponse() returns the
 * Response whose parseData fills ResponseData.
 */
package com.telberen.client.api.deviceuseroperate.tour;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import org.json.JSONObject;

public class getTour extends SaasApiRequest {
	
	public getTour.RequestData data = new getTour.RequestData();
	
	public getTour() {		
	}

	@Override
	public boolean build() {
		Gson gson = new Gson();
		
		String dataString = gson.toJson(data);		
		String caseId = "225507";
		return buildSaasApi("deviceuseroperate.tour.getTour", dataString, caseId);
	}

	@Override
	public TelberenResponse createResponse() {
		return new getTour.Response();
	}
	
	public static class Response extends SaasApiResponse {
		public getTour.ResponseData data;

		@Override
		public void parseData(JSONObject dataObject) {
			Gson gson = new Gson();
			try {
				data = gson.fromJson(dataObject.toString(), getTour.ResponseData.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			}
		}
	}	
	
	public static class ResponseData {
		public getTour.ResponseData.Result result = new getTour.ResponseData.Result();

		/**
		 * Result declares no fields, so Gson drops every key of the returned result object and
		 * callers get only an empty Result instance.
		 */
		public static class Result {
		}
	}
	
	public static class RequestData {
		public String sn;
		public int chan;
		public int index;
	}
	
}
