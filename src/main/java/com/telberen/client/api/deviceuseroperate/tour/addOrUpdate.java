/*
 * Creates or updates a tour on one channel of a device by sending its index, name, action and a
 * list of preset steps, and reads back a code and description. build() serializes RequestData,
 * including the nested presetList, with Gson for buildSaasApi under a fixed case id.
 * createResponse() supplies the Response that fills ResponseData.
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

public class addOrUpdate extends SaasApiRequest {
	
	public addOrUpdate.RequestData data = new addOrUpdate.RequestData();
	
	public addOrUpdate() {		
	}

	@Override
	public boolean build() {
		Gson gson = new Gson();
		
		String dataString = gson.toJson(data);		
		String caseId = "225522";
		return buildSaasApi("deviceuseroperate.tour.addOrUpdate", dataString, caseId);
	}

	@Override
	public TelberenResponse createResponse() {
		return new addOrUpdate.Response();
	}
	
	public static class Response extends SaasApiResponse {
		public addOrUpdate.ResponseData data;

		@Override
		public void parseData(JSONObject dataObject) {
			Gson gson = new Gson();
			try {
				data = gson.fromJson(dataObject.toString(), addOrUpdate.ResponseData.class);
			} catch (JsonParseException e) {
				e.printStackTrace();
			}
		}
	}	
	
	public static class ResponseData {
		public addOrUpdate.ResponseData.Result result = new addOrUpdate.ResponseData.Result();

		public static class Result {
			public int code;
			public String desc;
		}
	}
	
	public static class RequestData {

		public int index;
		public String name;
		public int chan;
		public String action;
		public String sn;
		/**
		 * Gson writes the list as a JSON array in insertion order. An empty list is sent as []
		 * rather than omitted, because only null fields are skipped.
		 */
		public List<PresetListElement> presetList = new ArrayList<PresetListElement>();
		
		public static class PresetListElement {
			public String speed;
			public int presetIndex;
			public int duration;
			public int point;
		}
	}
	
}
