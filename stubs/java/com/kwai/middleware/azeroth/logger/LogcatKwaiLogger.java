// Stands in for the middleware's event log uploader (its log server can't be had): every event is
// written to logcat under "KwaiLogger"; element and url packages are built from what is given.
package com.kwai.middleware.azeroth.logger;

import android.util.Log;

import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.EventListener;

public class LogcatKwaiLogger implements IKwaiLogger {

  private static final String TAG = "KwaiLogger";

  private Page mCurrentPage;

  @Override
  public void setCurrentPage(Page page) {
    mCurrentPage = page;
  }

  @Override
  public void addCustomStatEvent(String eventId, String key, String value) {
    addCustomStatEvent(CustomStatEvent.builder().eventId(eventId).key(key).value(value).build());
  }

  @Override
  public void addCustomStatEvent(CustomStatEvent event) {
    // Only the key and value reach logcat; the event id is not written.
    Log.d(TAG, "stat " + event.key() + "=" + event.value());
  }

  @Override
  public void addCustomStatEvent(String eventId, String key, String value, JsonObject params) {
    addCustomStatEvent(eventId, key, value, params == null ? null : params.toString());
  }

  @Override
  public void addCustomStatEvent(String eventId, String key, String value, String params) {
    Log.d(TAG, "stat " + key + "=" + value + " " + params);
  }

  @Override
  public void addCustomStatEvent(String eventId, String key, String value,
      Map<String, String> params) {
    addCustomStatEvent(eventId, key, value, String.valueOf(params));
  }

  @Override
  public void addElementShowEvent(ElementShowEvent event, PageTag fromPageTag) {
    Log.d(TAG, "show " + event.action() + " " + event.params());
  }

  @Override
  public void addElementShowEvent(ElementShowEvent event) {
    addElementShowEvent(event, null);
  }

  @Override
  public void addExceptionEvent(String eventId, String type, String message, int exceptionType) {
    Log.d(TAG, "exception " + type + " " + message);
  }

  @Override
  public void addExceptionEvent(String eventId, String message, Throwable throwable) {
    Log.d(TAG, "exception " + message, throwable);
  }

  @Override
  public void addExceptionEvent(String eventId, Throwable throwable) {
    addExceptionEvent(eventId, null, throwable);
  }

  @Override
  public void addExceptionEvent(ExceptionEvent event) {
    Log.d(TAG, "exception " + event.type() + " " + event.message());
  }

  @Override
  public void addTaskEvent(TaskEvent event, PageTag fromPageTag) {
    Log.d(TAG, "task " + event.action() + " " + event.status());
  }

  @Override
  public void addTaskEvent(TaskEvent event) {
    addTaskEvent(event, null);
  }

  @Override
  public void addCustomProtoEvent(CustomProtoEvent event) {
    Log.d(TAG, "proto " + event.type());
  }

  @Override
  public ElementPackage buildElementPackage(String action, String details) {
    return ElementPackage.builder().action(action).params(details).build();
  }

  @Override
  public ElementPackage buildReferElementPackage(PageTag pageTag) {
    return null;
  }

  @Override
  public EventListener.Factory getNetworkEventListenerFactory() {
    return null;
  }

  /** The page of the tag as the current page; null without a tag. */
  @Override
  public UrlPackage buildUrlPackage(PageTag pageTag) {
    if (pageTag == null) {
      return null;
    }
    return UrlPackage.builder().page(pageTag.pageName()).identity(pageTag.pageIdentity()).build();
  }

  @Override
  public UrlPackage buildReferUrlPackage(PageTag pageTag) {
    return null;
  }

  /**
   * API cost events are dropped here, not even logged.
   */
  @Override
  public void addApiCostStatEventListener(ApiCostDetailStatEvent event) {
  }
}
