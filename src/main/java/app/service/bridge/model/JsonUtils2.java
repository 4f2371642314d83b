/*
 * Converts an Android Bundle into a JSON string, picking the method by platform level, and holds
 * one shared Gson instance.
 */
package app.service.bridge.model;

import android.os.Build;
import android.os.Bundle;

import com.google.gson.Gson;
import com.velbeno.utility.reflect.JavaCalls;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils2 {
    public static final Gson gson = new Gson();

    public static String bundleToJson(Bundle bundle) {
        // A null bundle becomes an empty string, not "{}".
        if (null == bundle) {
            return "";
        }

        JSONObject jsonObject = new JSONObject();
        Set<String> stringSet = bundle.keySet();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            for (String key : stringSet) {
                try {
                    // JSONObject.wrap turns nested collections, arrays and maps into JSON values.
                    // A put that throws JSONException drops only that key.
                    jsonObject.put(key, JSONObject.wrap(bundle.get(key)));
                } catch (JSONException e) {
                    // entries that cannot be stored are skipped
                }
            }
            return jsonObject.toString();
        }

        // older platforms: serialize the bundle's backing map directly
        Map mMap = (Map) JavaCalls.getField(bundle, "mMap");
        if (mMap != null) {
            return gson.toJson(mMap);
        }

        for (String key : stringSet) {
            try {
                jsonObject.put(key, bundle.get(key));
            } catch (JSONException e) {
                // entries that cannot be stored are skipped
            }
        }
        return jsonObject.toString();
    }
}
