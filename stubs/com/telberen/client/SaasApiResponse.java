/*
 * Stand-in for the DCloud client SDK's response of a SaaS API call (com.telberen.client): the
 * reply's "data" object is handed to parseData.
 */
package com.telberen.client;

import org.json.JSONObject;

public abstract class SaasApiResponse extends TelberenResponse {
    public abstract void parseData(JSONObject dataObject);
}
