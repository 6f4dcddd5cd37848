/*
 * Lists the tours defined on one channel of the device named by sn. build() serializes sn and chan
 * with Gson for buildSaasApi under a fixed case id. createResponse() returns the Response whose
 * parseData maps the reply onto ResponseData, where each tour appears as an index and name.
 */
package com.telberen.client.api.deviceuseroperate.tour;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class getTourList extends SaasApiRequest {
	
	public getTourList.RequestData data = new getTourList.RequestData();
	
	public getTourList() {		
	}

	@Override
	public boolean build() {
		Gson gson = new Gson();
		
		String dataString = gson.toJson(data);		
		String caseId = "225507";
		return buildSaasApi("deviceuseroperate.tour.getTourList", dataString, caseId);
	}

	@Override
	public TelberenResponse createResponse() {
		return new getTourList.Response();
	}
	
	public static class Response extends SaasApiResponse {
		public getTourList.ResponseData data;

		@Override
		public void parseData(JSONObject dataObject) {
			Gson gson = new Gson();
			try {
				data = gson.fromJson(dataObject.toString(), getTourList.ResponseData.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			}
		}
	}	
	
	public static class ResponseData {
		public getTourList.ResponseData.Result result = new getTourList.ResponseData.Result();

		public static class Result {
			public List<ToursElement> tours = new ArrayList<ToursElement>();
			
			public static class ToursElement {
				public int index;
				public String name;
			}
		}
	}
	
	public static class RequestData {
		public String sn;
		/**
		 * chan is a primitive int, so leaving it unset sends 0 rather than omitting it, while an
		 * sn left null is omitted.
		 */
		public int chan;
	}
	
}
