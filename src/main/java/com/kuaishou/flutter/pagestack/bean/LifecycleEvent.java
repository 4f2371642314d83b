/*
 * Holds one page lifecycle notification and serialises it to a JSON string through toJson, leaving
 * out fields that are empty.
 */
package com.kuaishou.flutter.pagestack.bean;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LifecycleEvent {

  public Event event;
  public String key;
  public String pageId;
  public List params;
  public String methodName;

  /**
   * Each constant carries the status string written as the JSON event value; for example,
   * ON_RESUME sends "Focus".
   */
  public enum Event {
    ON_CREATE("Init"),
    ON_START("Appear"),
    ON_RESUME("Focus"),
    ON_PAUSE("UnFocus"),
    ON_STOP("Disappear"),
    ON_DESTROY("Destroy"),
    ON_WILL_APPEAR("WillAppear"),
    ON_WILL_DISAPPEAR("WillDisappear");
    public String status;

    Event(String status) {
      this.status = status;
    }
  }

  public LifecycleEvent(Event event, List params, String key, String name,  String pageId) {
    this.event = event;
    this.params = params;
    this.key = key;
    this.pageId = pageId;
    this.methodName = name;
  }
  /**
   * Leaves params, key and methodName null, so toJson emits only event and pageId.
   */
  public LifecycleEvent(Event event, String pageId) {
    this.event = event;
    this.pageId = pageId;
  }

  /**
   * Example: new LifecycleEvent(Event.ON_STOP, "p1").toJson() gives
   * {"event":"Disappear","pageId":"p1"}. A JSONException is only printed, so the object built up
   * to that point is still returned.
   */
  public String toJson() {
    JSONObject object = new JSONObject();
    try {
      object.put("event", event.status);
      if (params != null && params.size() > 0) {
        //Map params to JSONArray
        JSONArray argArray = new JSONArray();
        for (Object arg : params) {
          argArray.put(arg);
        }
        object.put("params", argArray);
      }
      if (!TextUtils.isEmpty(key)) {
        object.put("key", key);
      }
      if (!TextUtils.isEmpty(pageId)) {
        object.put("pageId", pageId);
      }

      if (!TextUtils.isEmpty(methodName)) {
        object.put("methodName", methodName);
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return object.toString();
  }
}
