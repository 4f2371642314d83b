/*
 * Reads a Boolean leniently from null, string, number or boolean JSON tokens, and writes through
 * TypeAdapters.e.
 */
package com.velbeno.utility.gson;

import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class StringBooleanTypeAdapter extends TypeAdapter<Boolean> {
    @Override
    public Boolean read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        if (jsonReader.peek() == JsonToken.STRING) {
            String s = jsonReader.nextString();
            if ("0".equals(s)) {
                return false;
            }
            if ("1".equals(s)) {
                return true;
            }
            // parseBoolean accepts only "true" in any letter case, so "yes" or "2" read as false.
            return Boolean.parseBoolean(s);
        } else if (jsonReader.peek() == JsonToken.NUMBER) {
            // Only the number 1 gives true, so 2 reads as false; nextInt throws on a non-integer
            // such as 1.5.
            return jsonReader.nextInt() == 1;
        }
        return jsonReader.nextBoolean();
    }

    @Override
    public void write(JsonWriter jsonWriter, Boolean aBoolean) throws IOException {
        TypeAdapters.e.write(jsonWriter, aBoolean);
    }
}
