/*
 * Requests one page of dclouduser.abnormal.AbnormalList records for a user account. build()
 * serializes RequestData with Gson and hands it, the API name and a version string to
 * buildSaasApi. createResponse() gives a Response that binds the reply into paging totals plus a
 * list of record entries. The caller sets the request fields before build(), and Gson drops any
 * left null from the JSON.
 */
package com.telberen.client.api.dclouduser.abnormal;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.telberen.client.TelberenResponse;
import com.telberen.client.SaasApiRequest;
import com.telberen.client.SaasApiResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AbnormalList extends SaasApiRequest {
 
    public RequestData data;

    public AbnormalList() {
    	data = new RequestData();
    }

    @Override
    public boolean build() {
    	String api= "dclouduser.abnormal.AbnormalList";
		String vsersion = "225559";
		Gson gson = new Gson();
		String data = gson.toJson(this.data);
        return buildSaasApi(api, data, vsersion);
    }
   
    public static class RequestData {
        /**
         * Paging values are strings here although the response reports them as ints, so they are
         * sent as JSON strings, for example "1" and "20".
         */
        public String pageNum;
        public String pageSize; 
        public String userAccount;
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
    			// Only the trace is printed on a malformed or mistyped reply, so data stays null
    			// on a fresh Response and must be checked before reading pageData.
    			exception.printStackTrace();
    		}
    	}
    }
    public static class ResponseData{
        public int currentPage;
        public int pageSize;
        public int totalPage;
        public int totalRows;
        /**
         * Starts empty, so a reply without a pageData key gives an empty list rather than null.
         */
        public List<PageDataElement> pageData = new ArrayList<>();
        
        public static class PageDataElement{
        	public String abnormalBeginTime;
        	public String abnormalHandleTime;
        	public String abnormalType;
        	public String appraise;
        	public String companyId;
        	/**
        	 * createTime, dmssTime and updateTime bind from JSON numbers into long, while the
        	 * other time fields are kept as strings.
        	 */
        	public long createTime;
        	public String createUser;
            public String devSource;
            public String deviceId;
            public String deviceName;
            public String deviceType;
            public long dmssTime;
            public String exceptionType;
            public String handleUser;
            public String handlingTime;
            public String id;
            public String isCheck;
            public String propose;
            public String solved;
            public String source;
            public long updateTime;
            public String updateUser;
            public String userAccount;
            public String userName;
        }
    	
    }


}
