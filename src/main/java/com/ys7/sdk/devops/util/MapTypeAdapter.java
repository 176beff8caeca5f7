/*
 * A Gson adapter for values whose declared type is exactly Object, such as untyped fields and
 * nested untyped values. Reading builds a tree of ArrayList, LinkedTreeMap, String, Long or
 * Double, Boolean and null, calling read again for each array element and object member. Writing
 * delegates to the adapter Gson has for the value's runtime class, with one special case for
 * Gson's generic object adapter.
 */
package com.ys7.sdk.devops.util;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.bind.ObjectTypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MapTypeAdapter extends TypeAdapter<Object> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null makes Gson fall through to the next factory for every other type.
            if (type.getRawType() == Object.class) {
                return (TypeAdapter<T>) new MapTypeAdapter(gson);
            }
            return null;
        }
    };
    private final Gson gson;

    private MapTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    /**
     * 注意，不处理Map的特殊类型，如LinkedTreeMap/LinkedHashMap/TreeMap/HashMap等，都变成LinkedTreeMap
     */
    @Override
    public Object read(JsonReader reader) throws IOException {
        // Each nesting level of arrays or objects adds one recursive call.
        JsonToken token = reader.peek();
        switch (token) {
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<Object>();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(read(reader));
                }
                reader.endArray();
                return list;

            case BEGIN_OBJECT:
                // LinkedTreeMap keeps keys in the order they appear in the JSON. A repeated key
                // replaces the earlier value.
                Map<String, Object> map = new LinkedTreeMap<>();
                reader.beginObject();
                while (reader.hasNext()) {
                    String name = reader.nextName();
                    map.put(name, read(reader));
                }
                reader.endObject();
                return map;

            case STRING:
                return reader.nextString();

            case NUMBER:
                // Numbers are mapped to either Long or Double.
                String numberStr = reader.nextString();
                // A number is a Double when it has a '.' or an exponent, or does not fit in a long:
                // "3" gives 3L, "3.0" gives 3.0.
                if (numberStr.contains(".") || numberStr.contains("e") || numberStr.contains("E")) {
                    return Double.valueOf(numberStr);
                } else {
                    try {
                        // Integers outside the long range, for example 9223372036854775808, throw
                        // here and fall back to Double, losing exact digits.
                        return Long.valueOf(numberStr);
                    } catch (NumberFormatException e) {
                        return Double.valueOf(numberStr);
                    }
                }

            case BOOLEAN:
                return reader.nextBoolean();

            case NULL:
                reader.nextNull();
                return null;

            default:
                // Reached for any other token, such as END_DOCUMENT, which cannot start a value.
                throw new IllegalStateException();
        }
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }

        // Adaptor defined from the Gson instance so can be of any type which fits with the object...
        @SuppressWarnings("unchecked")
        TypeAdapter<Object> typeAdapter = (TypeAdapter)gson.getAdapter(value.getClass());
        // When the runtime class resolves to Gson's built-in ObjectTypeAdapter, the value is
        // written as an empty JSON object {}.
        if (typeAdapter instanceof ObjectTypeAdapter) {
            out.beginObject();
            out.endObject();
            return;
        }

        // Otherwise the runtime-class adapter writes the value. For example, a String goes out as
        // a JSON string.
        typeAdapter.write(out, value);
    }
}
