/*
 * Gson String adapter that writes JSON-looking strings as real JSON trees when serializing and
 * turns any element back into a string when deserializing.
 */
package com.ys7.sdk.devops.log.http;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.stream.JsonReader;
import com.ys7.sdk.devops.util.GsonUtil;

import java.io.StringReader;
import java.lang.reflect.Type;

/**
 * 强行给真正的String类保护
 */
public class GsonForceStringAdapter implements JsonDeserializer<String>, JsonSerializer<String> {
    @Override
    public JsonElement serialize(String src, Type typeOfSrc, JsonSerializationContext context) {
        if (src == null) {
            return JsonNull.INSTANCE;
        }
        // Strings that GsonUtil.isJson accepts are parsed leniently and written as nested JSON, so
        // the text {"a":1} goes out as an object rather than as a quoted, escaped string.
        if (GsonUtil.isJson(src)) {
            JsonReader jsonReader = new JsonReader(new StringReader(src));
            jsonReader.setLenient(true);
            return JsonParser.parseReader(jsonReader);
        }
        return new JsonPrimitive(src);
    }

    @Override
    public String deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonNull()) {
            return null;
        }
        // A JSON string comes back as its text (abc), an embedded tree as its JSON text, so a body
        // reads back as serialize wrote it.
        if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
            return json.getAsString();
        }
        // Any other element comes back as its JSON text, for example the number 5 as "5" and an
        // object as its compact JSON.
        return json.toString();
    }
}
