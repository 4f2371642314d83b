package com.kwai.yoda.event;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Events between the app and its web pages: an event dispatched to a web view is delivered to the
 * page as a DOM event (document "yoda_<type>" with the data as detail) and to the app's listeners;
 * the last data of each event type is also kept as page data until removed.
 */
public final class WebViewEventCommunication {
  private final List<YodaEventListener> mListeners = new CopyOnWriteArrayList<>();
  private final Map<String, JSONObject> mPageData = new ConcurrentHashMap<>();

  private WebViewEventCommunication() {
  }

  public static WebViewEventCommunication getInstance() {
    return Holder.INSTANCE;
  }

  public void addYodaEventListener(YodaEventListener listener) {
    if (listener != null && !mListeners.contains(listener)) {
      mListeners.add(listener);
    }
  }

  public void removeYodaEventListener(YodaEventListener listener) {
    mListeners.remove(listener);
  }

  public void dispatchEventListener(WebView webView, String type, String data) {
    if (type == null) {
      return;
    }
    String payload = data == null || data.isEmpty() ? "{}" : data;
    try {
      mPageData.put(type, new JSONObject(payload));
    } catch (JSONException e) {
      mPageData.remove(type);
    }
    for (YodaEventListener listener : mListeners) {
      listener.processEvent(type, data);
    }
    if (webView != null) {
      final String script = "(function(){var d;try{d=JSON.parse(" + JSONObject.quote(payload)
          + ");}catch(e){d=" + JSONObject.quote(payload) + ";}document.dispatchEvent(new CustomEvent("
          + JSONObject.quote("yoda_" + type) + ",{detail:d}));})()";
      webView.post(() -> webView.evaluateJavascript(script, null));
    }
  }

  /** The last data of this event type, removed from the store; null when there is none. */
  public JSONObject removePageData(String type) {
    return type == null ? null : mPageData.remove(type);
  }

  private static class Holder {
    static final WebViewEventCommunication INSTANCE = new WebViewEventCommunication();
  }
}
