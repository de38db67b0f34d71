/*
 * Holds the five string fields of a bridge message and converts them to and from JSON. toJson
 * writes a single object, and toList reads an array of such objects. Both use the same key
 * constants, so a message that is written and read back keeps its fields.
 */
package com.dravator.basic.core.widget.web.bridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One WebViewJavascriptBridge message, in the page's JSON field names: a call (handlerName, data,
 * callbackId) or a reply (responseId, responseData).
 */
public class BridgeMessage {

    /**
     * These key names are shared by toJson and toList.
     */
    private static final String CALLBACK_ID = "callbackId";
    private static final String RESPONSE_ID = "responseId";
    private static final String RESPONSE_DATA = "responseData";
    private static final String DATA = "data";
    private static final String HANDLER_NAME = "handlerName";

    private String callbackId;
    private String responseId;
    private String responseData;
    private String data;
    private String handlerName;

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getResponseId() {
        return responseId;
    }

    public void setResponseId(String responseId) {
        this.responseId = responseId;
    }

    public String getResponseData() {
        return responseData;
    }

    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getHandlerName() {
        return handlerName;
    }

    public void setHandlerName(String handlerName) {
        this.handlerName = handlerName;
    }

    public String toJson() {
        // In org.json, putting a null value stores no key, so fields left unset are missing from
        // the output; a call, for example, carries no response keys.
        JSONObject json = new JSONObject();
        try {
            json.put(CALLBACK_ID, callbackId);
            json.put(DATA, data);
            json.put(HANDLER_NAME, handlerName);
            json.put(RESPONSE_DATA, responseData);
            json.put(RESPONSE_ID, responseId);
        } catch (JSONException e) {
            // Any exception is only printed, and the JSON built so far is still returned.
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Parses the queue the page hands back (a JSON array of messages). Throws on text that is not
     * such an array, which the caller catches.
     */
    public static List<BridgeMessage> toList(String jsonStr) throws JSONException {
        // An empty array gives an empty list.
        List<BridgeMessage> list = new ArrayList<>();
        JSONArray array = new JSONArray(jsonStr);
        for (int i = 0; i < array.length(); i++) {
            // getJSONObject throws if an entry is not an object, so one bad entry fails the whole
            // parse.
            JSONObject json = array.getJSONObject(i);
            BridgeMessage m = new BridgeMessage();
            // Each field is read only if its key is present and is otherwise left null.
            m.setHandlerName(json.has(HANDLER_NAME) ? json.getString(HANDLER_NAME) : null);
            m.setCallbackId(json.has(CALLBACK_ID) ? json.getString(CALLBACK_ID) : null);
            m.setResponseData(json.has(RESPONSE_DATA) ? json.getString(RESPONSE_DATA) : null);
            m.setResponseId(json.has(RESPONSE_ID) ? json.getString(RESPONSE_ID) : null);
            m.setData(json.has(DATA) ? json.getString(DATA) : null);
            list.add(m);
        }
        return list;
    }
}
