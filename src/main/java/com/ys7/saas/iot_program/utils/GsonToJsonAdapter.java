/*
 * Lets Gson read and write org.json JSONObject values by going through JSON text: each direction
 * prints the source tree as a string and parses it with the other library, so a Gson instance with
 * this adapter registered for JSONObject can carry such fields.
 */
package com.ys7.saas.iot_program.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonToJsonAdapter implements JsonDeserializer<JSONObject>,
        JsonSerializer<JSONObject> {

    @Override
    public JSONObject deserialize(JsonElement jsonElement, Type type,
                                  JsonDeserializationContext jsonDeserializationContext)
            throws JsonParseException {
        try {
            // The Gson element's toString output is JSON text that the JSONObject constructor
            // parses; an element that is not an object, such as an array or a primitive, makes
            // that constructor throw.
            return new JSONObject(jsonElement.toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public JsonElement serialize(JSONObject jsonObject, Type type,
                                 JsonSerializationContext jsonSerializationContext) {
        return new JsonParser().parse(jsonObject.toString());
    }
}
