/*
 * Wraps a JSONObject that collects crash-report key/value pairs and renders as its JSON text.
 */
package app.perf.monitor.crash;

import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomMessage {

	public JSONObject json;

	public CustomMessage() {
		json = new JSONObject();
	}
	public void putString(String key, String value) {

		// Empty or null values and strings over 100 characters are logged and dropped; exactly 100
		// characters is kept.
		if (TextUtils.isEmpty(value) || value.length() > 100) {
			Log.d("CustomMessage", "string value to long ,max is 100");
			return;
		}
		putValue(key, value);
	}

	@Override
	public String toString() {
		return json.toString();
	}

	public final void putValue(String key, Object value) {
		// A JSONException is printed and the pair is skipped instead of thrown.
		try {
			json.put(key, value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
