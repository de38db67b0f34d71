package com.dravator.module_uar.bean.response;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Envelope of every UAR response; data is itself JSON text. The _ fields tell how the request
 * went on the client side.
 */
public class UarBaseResponse {
    public boolean _success;
    public String _response;
    public int _responseCode;
    private int code;
    private String data;

    /** Takes code and data from the server's reply; a data object is kept as its JSON text. */
    public void parseResponse(String response) {
        JsonObject json = JsonParser.parseString(response).getAsJsonObject();
        JsonElement codeElement = json.get("code");
        if (codeElement != null && !codeElement.isJsonNull()) code = codeElement.getAsInt();
        JsonElement dataElement = json.get("data");
        if (dataElement == null || dataElement.isJsonNull()) data = null;
        else if (dataElement.isJsonPrimitive()) data = dataElement.getAsString();
        else data = dataElement.toString();
        _responseCode = code;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    /** The body of the reply: its data text. */
    public String getBody() {
        return data;
    }
}
