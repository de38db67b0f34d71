/*
 * Gson deserializer that turns a JSON object into ChannelDefaultData and returns null for any
 * other element shape, such as an array or a string, instead of failing the surrounding parse.
 */
package com.dravator.basic.dao.model.response.main;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class ChannelDefaultJsonDeserializer implements JsonDeserializer<ChannelDefaultData> {

    @Override
    public ChannelDefaultData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Returns null when the element is not of the expected shape
        try {
            // Called only for its exception: Gson throws here when the element is not a JSON
            // object.
            json.getAsJsonObject();
        } catch (Exception e) {
            return null;
        }

        // A new Gson has no custom adapters, so fields are mapped by name and this deserializer is
        // not entered again.
        return new Gson().fromJson(json, ChannelDefaultData.class);
    }
}
