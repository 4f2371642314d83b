package com.velbeno.gifshow.util;

import android.util.Pair;

import org.json.JSONException;
import org.json.JSONObject;

/** Helpers of the post (record/edit) pages' logs. */
public final class PostLoggerUtils {

  private PostLoggerUtils() {
  }

  /** The pairs as one JSON object (key to value), the form a log element's params take. */
  @SafeVarargs
  public static String getParamJsonString(Pair<String, ?>... params) {
    JSONObject json = new JSONObject();
    for (Pair<String, ?> param : params) {
      try {
        json.put(param.first, param.second);
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }
    return json.toString();
  }
}
