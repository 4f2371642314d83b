package com.velbeno.gifshow.log;

import android.util.Log;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.log.model.LogEventBuilder;

/**
 * The app's event log: a custom event is a key with a text value, written to the device log under
 * the tag "Logger" (the client-log upload stands outside the build).
 */
public class Logger {

  private static final String TAG = "Logger";

  private Logger() {
  }

  /** A custom event of the kind the server samples (by its ratio config); written like any custom event. */
  public static void logCustomEventRatio(String key, String value) {
    logCustomEvent(key, value);
  }

  public static void logCustomEvent(String key, String value) {
    Log.i(TAG, key + ": " + value);
  }

  /** An event on a page (its url), with key-value pairs, written like any custom event. */
  public static void onEvent(String page, String event, Object... keyValues) {
    StringBuilder sb = new StringBuilder(event);
    for (int i = 0; i + 1 < keyValues.length; i += 2) {
      sb.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
    }
    logCustomEvent(page, sb.toString());
  }

  /** An error the app caught, under key, written like a custom event with its stack trace. */
  public static void onError(String key, Throwable throwable) {
    logCustomEvent(key, Log.getStackTraceString(throwable));
  }

  /** A click on the element, of the given type, written like a custom event. */
  public static void logClickEvent(int type, ClientContentWrapper.ContentWrapper contentWrapper,
      ClientEvent.ElementPackage element) {
    Log.i(TAG, "click " + type + ": " + element + " " + contentWrapper);
  }

  public static void logClickEvent(int type, ClientEvent.ElementPackage element,
      ClientContent.ContentPackage content) {
    Log.i(TAG, "click " + type + ": " + element + " " + content);
  }

  public static void logClickEvent(String sessionId, int type, int index,
      ClientEvent.ElementPackage element, ClientContent.ContentPackage content,
      ClientContentWrapper.ContentWrapper contentWrapper) {
    Log.i(TAG, "click " + type + " #" + index + ": " + element + " " + content + " " + contentWrapper);
  }

  public static void logClickEvent(ClientEvent.UrlPackage page, String sessionId, int type,
      ClientEvent.ElementPackage element, ClientContent.ContentPackage content) {
    Log.i(TAG, "click " + type + " on " + page + ": " + element + " " + content);
  }

  /** A show of the element, of the given type, written like a custom event. */
  public static void logShowEvent(int type, ClientEvent.ElementPackage element,
      ClientContent.ContentPackage content, ClientContentWrapper.ContentWrapper contentWrapper) {
    Log.i(TAG, "show " + type + ": " + element + " " + content + " " + contentWrapper);
  }

  public static void logShowEvent(int type, ClientEvent.ElementPackage element,
      ClientContent.ContentPackage content) {
    logShowEvent(type, element, content, null);
  }

  public static void logShowEvent(ClientEvent.UrlPackage page, int type,
      ClientEvent.ElementPackage element, ClientContent.ContentPackage content) {
    Log.i(TAG, "show " + type + " on " + page + ": " + element + " " + content);
  }

  /** A click on the element of the activity's page, under the page's log id (page2), written like a custom event. */
  public static void logClickEvent(String page2, android.app.Activity activity, int type,
      ClientEvent.ElementPackage element, ClientContent.ContentPackage content,
      ClientContentWrapper.ContentWrapper contentWrapper) {
    Log.i(TAG, "click " + type + " on " + page2 + " of " + activity + ": " + element + " " + content + " " + contentWrapper);
  }

  /** A show of the element on the activity's page, under the page's log id (page2), written like a custom event. */
  public static void logShowEvent(String page2, android.app.Activity activity, int type,
      ClientEvent.ElementPackage element, ClientContent.ContentPackage content,
      ClientContentWrapper.ContentWrapper contentWrapper) {
    Log.i(TAG, "show " + type + " on " + page2 + " of " + activity + ": " + element + " " + content + " " + contentWrapper);
  }

  /** A show event, written like any custom event. */
  public static void logEvent(ClientEvent.ShowEvent showEvent) {
    Log.i(TAG, "show " + showEvent);
  }

  public static void logShowEvent(ClientEvent.UrlPackage page, ClientEvent.ShowEvent showEvent) {
    Log.i(TAG, "show on " + page + ": " + showEvent);
  }

  /** A task event, as LogEventBuilder makes it from the builder, written like any custom event. */
  public static void logEvent(LogEventBuilder.TaskEventBuilder builder) {
    Log.i(TAG, "task " + LogEventBuilder.getTaskEvent(builder));
  }

  /** A task event under an event name, from the page given (null: the current page). */
  public static void logEvent(String eventName, ILogPage page, LogEventBuilder.TaskEventBuilder builder) {
    Log.i(TAG, eventName + " task " + LogEventBuilder.getTaskEvent(builder));
  }

  /** A stat package (custom, CDN, network ... events), written like any custom event. */
  public static void logEvent(ClientStat.StatPackage statPackage) {
    Log.i(TAG, "stat " + statPackage);
  }

  private static int sCurrentLeaveType;

  /** How the user leaves the current page (a client-log LeaveAction value, e.g. a swipe). */
  public static void setCurrentLeaveType(int leaveType) {
    sCurrentLeaveType = leaveType;
    Log.i(TAG, "leave " + leaveType);
  }

  public static void logClickEvent(int type, String sessionId, int index,
      ClientEvent.ElementPackage element, ClientContent.ContentPackage content) {
    logClickEvent(sessionId, type, index, element, content, null);
  }

  private static ClientEvent.UrlPackage sCurrentUrl;

  /** The page the user is on, as the log names it; null until a page has given its params. */
  public static ClientEvent.UrlPackage getCurrentUrl() {
    return sCurrentUrl;
  }

  /** A new id for one shooting/editing task, unique on this device. */
  public static String generateTaskSessionId() {
    return java.util.UUID.randomUUID().toString();
  }

  /** The page the user is on now: its URL package is made from the page's log fields. */
  public static void setCurrentPage(ILogPage page) {
    ClientEvent.UrlPackage url = new ClientEvent.UrlPackage();
    url.page = page.getPage();
    url.page2 = page.getPage2() == null ? "" : page.getPage2();
    url.subPages = page.getSubPages() == null ? "" : page.getSubPages();
    url.params = page.getPageParams() == null ? "" : page.getPageParams();
    url.category = page.getCategory();
    sCurrentUrl = url;
    Log.i(TAG, "page " + url.page + " " + url.params);
  }

  /** Sets the params of the current page's URL package (made when there is none yet). */
  public static void setCurrentParams(String params) {
    if (sCurrentUrl == null) {
      sCurrentUrl = new ClientEvent.UrlPackage();
    }
    sCurrentUrl.params = params;
  }
}
