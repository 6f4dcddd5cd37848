package com.mm.android.eventcollectionmodule.JJEvent.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mm.android.mobilecommon.utils.Base64Utils;

import app.manager.Providers;

import java.io.Serializable;

public class BaseReportEvent implements Serializable {
    public String requestid;

    public BaseReportEvent() {
    }

    @Override
    public String toString() {
        // HTML escaping is off so characters such as <, > and & stay literal in the JSON.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create(); //禁止转义hmtl
        // Unless the app is in debug mode, the JSON bytes go through Base64Utils.encrypt rather
        // than being returned as-is.
        if (!Providers.getAppProvider().isDebugMode()) {
            String json = Base64Utils.encrypt(gson.toJson(this).getBytes());
            return json;
        } else {
            return gson.toJson(this);
        }


    }
}
