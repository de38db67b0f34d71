/*
 * Gson adapter for BaseResponse that accepts two naming styles: code or status for the integer
 * status, and message or msg for the text. Every other field is skipped. Writing always uses
 * status and msg, so {"code":0,"message":"ok"} is read in and written back as
 * {"status":0,"msg":"ok"}.
 */
package com.dravator.basic.common.http;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dravator.basic.common.base.BaseResponse;

import java.io.IOException;

public class BaseResponseAdapter extends TypeAdapter<BaseResponse> {

    /**
     * nullSafe makes a JSON null read as a null BaseResponse and a null value write as JSON null,
     * so neither reaches read or write.
     */
    public static final TypeAdapter<BaseResponse> INSTANCE = new BaseResponseAdapter().nullSafe();

    private BaseResponseAdapter() {

    }

    @Override
    public BaseResponse read(JsonReader in) throws IOException {
        BaseResponse baseResponse = new BaseResponse();
        in.beginObject();
        while (in.hasNext()) {
            String nextName = in.nextName();
            // If both keys are present, the one that comes later in the object wins; a value that
            // is not a number makes nextInt throw.
            if (nextName.equals("code") || nextName.equals("status")) {
                baseResponse.status = in.nextInt();
            } else if (nextName.equals("message") || nextName.equals("msg")) {
                // A JSON null message is consumed and msg keeps its default, because nextString
                // would throw on a null token.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else {
                    baseResponse.msg = in.nextString();
                }
            }
            else {
                in.skipValue();
            }
        }
        in.endObject();

        return baseResponse;
    }

    @Override
    public void write(JsonWriter out, BaseResponse value) throws IOException {
        out.beginObject();
        out.name("status").value(value.status);
        out.name("msg").value(value.msg);
        out.endObject();
    }
}
