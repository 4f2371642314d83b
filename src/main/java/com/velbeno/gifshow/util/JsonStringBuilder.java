/*
 * Builds a flat JSON object string from typed properties. Properties wait in an insertion-ordered
 * map until build writes them out. Strings and characters are escaped by addStringValue, numbers
 * are formatted by JSONObject.numberToString, and booleans and nulls are written bare.
 */
package com.velbeno.gifshow.util;

import com.google.common.collect.Maps;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStringBuilder {
    public static final char COLON = ':';
    public static final char COMMA = ',';
    public static final String QUOTATION = "\"";
    /**
     * LinkedHashMap keeps the output in first-insert order. Adding a key again replaces its value
     * but keeps its original place.
     */
    public Map<String, Object> mMembers;

    public JsonStringBuilder() {
        this.mMembers = Maps.newLinkedHashMap();
    }

    /**
     * Writes newValue quoted and escaped. Quote, slash and backslash get a leading backslash, and
     * form feed, carriage return, backspace, tab and newline get their two-character escapes.
     * Other codes up to 31 become four-digit hex unicode escapes, so char 1 becomes u0001 after a
     * backslash. All other characters pass through unchanged.
     */
    public static void addStringValue(StringBuilder builder, @NonNull String newValue) {
        builder.append("\"");
        int length = newValue.length();
        for (int i = 0; i < length; i++) {
            char c = newValue.charAt(i);
            if (c == '\f') {
                builder.append("\\f");
            } else if (c == '\r') {
                builder.append("\\r");
            } else if (c == '\"' || c == '/' || c == '\\') {
                builder.append('\\');
                builder.append(c);
            } else if (c == '\b') {
                builder.append("\\b");
            } else if (c == '\t') {
                builder.append("\\t");
            } else if (c == '\n') {
                builder.append("\\n");
            } else if (c <= 31) {
                builder.append(String.format("\\u%04x", Integer.valueOf(c)));
            } else {
                builder.append(c);
            }
        }
        builder.append("\"");
    }

    public static JsonStringBuilder newInstance() {
        return new JsonStringBuilder();
    }

    public JsonStringBuilder addProperty(@NonNull String key, Character value) {
        this.mMembers.put(key, value);
        return this;
    }

    public JsonStringBuilder addProperty(@NonNull String key, String value) {
        this.mMembers.put(key, TextUtils.emptyIfNull(value));
        return this;
    }

    public JsonStringBuilder addProperty(@NonNull String key, Number value) {
        this.mMembers.put(key, value);
        return this;
    }

    public JsonStringBuilder addProperty(@NonNull String key, Boolean value) {
        this.mMembers.put(key, value);
        return this;
    }

    /**
     * Returns an empty string, not {}, when nothing was added; the same check guards the
     * trailing-comma removal below. Keys are written verbatim between quotes, so they must need no
     * escaping. For example, adding a=1 and then b=x"y gives {"a":1,"b":"x\"y"}.
     */
    public String build() {
        if (this.mMembers.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder("{");
        for (Map.Entry<String, Object> entry : this.mMembers.entrySet()) {
            Object value = entry.getValue();
            builder.append("\"");
            builder.append(entry.getKey());
            builder.append("\"");
            builder.append(':');
            // Null values from the Character, Number or Boolean overloads print as the literal
            // null.
            if (value == null || (value instanceof Boolean)) {
                builder.append(value);
                builder.append(',');
            } else {
                if (value instanceof Number) {
                    // numberToString throws for NaN and infinite values. Those then fall back to
                    // toString and are written unquoted.
                    try {
                        value = JSONObject.numberToString((Number) value);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        value = value.toString();
                    }
                    builder.append((String) value);
                } else {
                    addStringValue(builder, value.toString());
                }
                builder.append(',');
            }
        }
        // Every member ended with a comma, so the last one is dropped before closing.
        builder.deleteCharAt(builder.length() - 1);
        return builder.append("}").toString();
    }

    /**
     * Rebuilds the string on every call.
     */
    @Override
    @NonNull
    public String toString() {
        return build();
    }
}
