/*
 * Every logging overload narrows, by filling defaults, to one fullest form per event kind, and
 * that form hands the event to write, so each event ends as one info line in the Android log.
 * Click events alone go further: the full click form wraps the event in an EventPackage inside a
 * ReportEvent and gives it to the listener set through setOnEventAddedListener. Page records sit
 * on a deque used as a stack under its own lock; setCurrentPage and getRecentPageRecord push,
 * getStackTopPage and getCurrentPage peek. Entry id, entry tag and order list are plain fields
 * read and written without a lock.
 */
package com.velbeno.gifshow.log;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.gson.JsonElement;
import com.google.protobuf.nano.MessageNano;
import com.kuaishou.android.vader.Channel;
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.packages.nano.ClientLog;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.log.model.CommonParams;
import com.velbeno.gifshow.log.model.LogEventBuilder;
import com.velbeno.gifshow.log.model.LogPage;
import com.velbeno.gifshow.log.model.VisualReportEvent;

import androidx.annotation.NonNull;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.List;
import java.util.UUID;

/**
 * The app's client log manager (the ILogManager singleton, made by LogManagerFactory): it keeps the
 * session id, the pages the user was on, the entry id, tags and order list, and writes each event
 * to the device log under the tag "LogManager", as the build's Logger does (the client-log upload,
 * Vader, stands outside the build). A click event is also handed, wrapped in a ReportEvent, to the
 * event-added listener. The deprecated forms log under an empty page name and no page.
 */
public class LogManager implements ILogManager {
  /**
   * Tag of every line that write puts in the device log, so logcat can be filtered by it.
   */
  private static final String TAG = "LogManager";

  /** The configuration of the last manager made; the log service reads it. */
  public static LogConfiguration mConfiguration;

  /**
   * Kept for subclasses; nothing in this class reads the context or the application.
   */
  protected final Context mContext;
  protected final Application mApplication;
  /**
   * A random UUID made once per manager instance, so each new manager has a new session id, and
   * getSessionId returns the same value for this manager's whole life.
   */
  private final String mSessionId = UUID.randomUUID().toString();
  /**
   * Top of the stack is the current page. Every access synchronizes on this deque itself, in push
   * and getStackTopPage. No method here removes a record.
   */
  private final Deque<PageRecord> mPages = new ArrayDeque<>();
  /**
   * Never null: setCustomEntryTag stores an empty map in place of null, and the order list below
   * is handled the same way.
   */
  private ImmutableMap<String, JsonElement> mEntryTag = ImmutableMap.of();
  private List<String> mKsOrderList = Collections.emptyList();
  /**
   * Null until first set; after that setEntryIdWithSource replaces it only when asked to always
   * replace.
   */
  private String mEntryId;
  /**
   * The click path copies this field into a local before the null check, so a concurrent change
   * between the check and the call cannot lead to a call on null.
   */
  private EventAddedListener mEventAddedListener;

  public LogManager(Context context, LogConfiguration configuration, Application application) {
    mContext = context;
    mApplication = application;
    // Assigned on every construction, null included, so the shared static follows whichever
    // manager was made last.
    mConfiguration = configuration;
  }

  /**
   * Line format is kind, then the page name in brackets, then the value's string form:
   * write("home", "click", e) logs "click [home]: " followed by e; a null page name gives "click
   * []: ...", and a null value prints as "null".
   */
  private void write(String pageName, String kind, Object value) {
    Log.i(TAG, kind + " [" + (pageName == null ? "" : pageName) + "]: " + value);
  }

  @Deprecated
  @Override
  public void logEvent(ClientEvent.ClickEvent value, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams, View fullScreenView) {
    // Each deprecated click form fills one default (false, then null) and calls the next, ending
    // here with an empty page name and a null page.
    logEvent("", value, null, isImmediate, contentWrapper, commonParams, fullScreenView);
  }

  @Deprecated
  @Override
  public void logEvent(ClientEvent.ClickEvent value, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams) {
    logEvent(value, isImmediate, contentWrapper, commonParams, null);
  }

  @Deprecated
  @Override
  public void logEvent(ClientEvent.ClickEvent value, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper) {
    logEvent(value, isImmediate, contentWrapper, null);
  }

  @Deprecated
  @Override
  public void logEvent(ClientEvent.ClickEvent value, boolean isImmediate) {
    logEvent(value, isImmediate, null);
  }

  @Deprecated
  @Override
  public void logEvent(ClientEvent.ClickEvent value) {
    logEvent(value, false);
  }

  @Override
  public void logEvent(String pageName, ClientEvent.ClickEvent value, ILogPage page, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams, View fullScreenView) {
    // Writes first, then builds a fresh ReportEvent whose only content is the click event; the
    // page, flags, wrapper, params and view do not change what is written or reported.
    write(pageName, "click", value);
    ClientEvent.EventPackage eventPackage = new ClientEvent.EventPackage();
    eventPackage.clickEvent = value;
    ClientLog.ReportEvent reportEvent = new ClientLog.ReportEvent();
    reportEvent.eventPackage = eventPackage;
    EventAddedListener listener = mEventAddedListener;
    if (listener != null) {
      listener.onEventAddedListener(reportEvent);
    }
  }

  @Override
  public void logEvent(String pageName, ClientEvent.ClickEvent value, ILogPage page, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams) {
    logEvent(pageName, value, page, isImmediate, contentWrapper, commonParams, null);
  }

  @Override
  public void logEvent(String pageName, ClientEvent.ClickEvent value, ILogPage page, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper) {
    logEvent(pageName, value, page, isImmediate, contentWrapper, null);
  }

  @Override
  public void logEvent(String pageName, ClientEvent.ClickEvent value, ILogPage page, boolean isImmediate) {
    logEvent(pageName, value, page, isImmediate, null);
  }

  @Override
  public void logEvent(String pageName, ClientEvent.ClickEvent value, ILogPage page) {
    logEvent(pageName, value, page, false);
  }

  @Override
  public void logEvent(ClientEvent.ExceptionEvent value) {
    logEvent("", value);
  }

  @Deprecated
  @Override
  public void logEvent(ClientEvent.ExceptionEvent value, boolean isImmediate, CommonParams commonParams) {
    // Passes the flag and params on, though the full exception form writes only the page name and
    // event.
    logEvent("", value, isImmediate, commonParams);
  }

  @Override
  public void logEvent(String pageName, ClientEvent.ExceptionEvent value) {
    logEvent(pageName, value, false, null);
  }

  @Override
  public void logEvent(String pageName, ClientEvent.ExceptionEvent value, boolean isImmediate, CommonParams commonParams) {
    // Neither isImmediate nor commonParams affects the line written.
    write(pageName, "exception", value);
  }

  @Deprecated
  @Override
  public void logEvent(ClientEvent.FirstLaunchEvent value, CommonParams commonParams) {
    logEvent("", value, commonParams);
  }

  @Override
  public void logEvent(String task, ClientEvent.FirstLaunchEvent value, CommonParams commonParams) {
    write(task, "first launch", value);
  }

  @Deprecated
  @Override
  public void logEvent(ClientEvent.LaunchEvent value) {
    logEvent("", value);
  }

  @Override
  public void logEvent(String task, ClientEvent.LaunchEvent value) {
    write(task, "launch", value);
  }

  @Deprecated
  @Override
  public void logEvent(ClientEvent.ODOTEvent value) {
    logEvent("", value);
  }

  @Override
  public void logEvent(String pageName, ClientEvent.ODOTEvent value) {
    write(pageName, "odot", value);
  }

  @Deprecated
  @Override
  public void logEvent(ClientEvent.ShareEvent value) {
    logEvent("", value);
  }

  @Deprecated
  @Override
  public void logEvent(ClientEvent.ShareEvent value, ClientContentWrapper.ContentWrapper contentWrapper) {
    logEvent("", value, contentWrapper);
  }

  @Override
  public void logEvent(String pageName, ClientEvent.ShareEvent value) {
    logEvent(pageName, value, null);
  }

  @Override
  public void logEvent(String pageName, ClientEvent.ShareEvent value, ClientContentWrapper.ContentWrapper contentWrapper) {
    write(pageName, "share", value);
  }

  @Deprecated
  @Override
  public void logEvent(ClientEvent.ShowEvent value, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams) {
    logEvent("", value, null, isImmediate, contentWrapper, commonParams);
  }

  @Deprecated
  @Override
  public void logEvent(ClientEvent.ShowEvent value, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper) {
    logEvent(value, isImmediate, contentWrapper, null);
  }

  @Deprecated
  @Override
  public void logEvent(ClientEvent.ShowEvent value, boolean isImmediate) {
    logEvent(value, isImmediate, null);
  }

  @Deprecated
  @Override
  public void logEvent(ClientEvent.ShowEvent value) {
    logEvent(value, false);
  }

  @Override
  public void logEvent(String pageName, ClientEvent.ShowEvent value, ILogPage page, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams, View fullScreenView) {
    // Unlike the click form, a show event is only written; the event-added listener never sees it.
    write(pageName, "show", value);
  }

  @Override
  public void logEvent(String pageName, ClientEvent.ShowEvent value, ILogPage page, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams) {
    logEvent(pageName, value, page, isImmediate, contentWrapper, commonParams, null);
  }

  @Override
  public void logEvent(String pageName, ClientEvent.ShowEvent value, ILogPage page, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper) {
    logEvent(pageName, value, page, isImmediate, contentWrapper, null);
  }

  @Override
  public void logEvent(String pageName, ClientEvent.ShowEvent value, ILogPage page, boolean isImmediate) {
    logEvent(pageName, value, page, isImmediate, null);
  }

  @Override
  public void logEvent(String pageName, ClientEvent.ShowEvent value, ILogPage page) {
    logEvent(pageName, value, page, false);
  }

  @Deprecated
  @Override
  public void logEvent(ClientStat.StatPackage value, boolean toBuffer) {
    // toBuffer is passed on, but the full stat form writes the same line whatever its value.
    logEvent("", value, null, toBuffer);
  }

  @Deprecated
  @Override
  public void logEvent(ClientStat.StatPackage value) {
    logEvent(value, false);
  }

  @Override
  public void logEvent(String pageName, ClientStat.StatPackage value, ILogPage page, boolean toBuffer, CommonParams commonParams) {
    write(pageName, "stat", value);
  }

  @Override
  public void logEvent(String pageName, ClientStat.StatPackage value, ILogPage page, boolean toBuffer) {
    logEvent(pageName, value, page, toBuffer, null);
  }

  @Override
  public void logEvent(String pageName, ClientStat.StatPackage value, ILogPage page) {
    logEvent(pageName, value, page, false);
  }

  @Deprecated
  @Override
  public void logEvent(LogEventBuilder.SearchEventBuilder value) {
    logEvent("", value, null);
  }

  @Deprecated
  @Override
  public void logEvent(LogEventBuilder.TaskEventBuilder value) {
    logEvent("", value, null);
  }

  @Override
  public void logEvent(String pageName, LogEventBuilder.SearchEventBuilder value, ILogPage page) {
    // Only the builder's keyword is written, not the builder's own string form.
    write(pageName, "search", value.getKeyword());
  }

  @Override
  public void logEvent(String pageName, LogEventBuilder.TaskEventBuilder value, ILogPage page) {
    write(pageName, "task", value);
  }

  @Override
  public void logEventOnDestroy(String pageName, String extra, ClientEvent.EventPackage value, ILogPage ILogPage) {
    // The extra text is appended to the kind, so an empty extra gives the kind "on destroy " with
    // a trailing space.
    write(pageName, "on destroy " + extra, value);
  }

  @Deprecated
  @Override
  public void logEventOnDestroy(String pageName, ClientEvent.EventPackage value) {
    logEventOnDestroy(pageName, "", value, null);
  }

  @Override
  public void logFixAppEvent(String pageName, ClientEvent.FixAppEvent fixEvent) {
    write(pageName, "fix app", fixEvent);
  }

  @Override
  public void logFixAppEvent(ClientEvent.FixAppEvent fixEvent) {
    logFixAppEvent("", fixEvent);
  }

  @Override
  public void logCrashEvent(String pageName, ClientEvent.ExceptionEvent crash) {
    write(pageName, "crash", crash);
  }

  @Override
  public void logCrashEvent(ClientEvent.ExceptionEvent crash) {
    logCrashEvent("", crash);
  }

  /**
   * Pushes only when the page differs from the top: pushing (3, "a") twice leaves one record and
   * returns it both times, while (3, "a") then (3, "b") leaves two. TextUtils.equals treats two
   * null second names as equal.
   */
  private PageRecord push(int page, String page2) {
    synchronized (mPages) {
      PageRecord top = mPages.peek();
      if (top != null && top.mPage == page && android.text.TextUtils.equals(top.mPage2, page2)) {
        return top;
      }
      PageRecord record = new PageRecord();
      record.mPage = page;
      record.mPage2 = page2;
      mPages.push(record);
      return record;
    }
  }

  @Override
  public void setCurrentPage(LogPage page) {
    push(page.page(), page.page2());
  }

  /** The record of the given page, which becomes the current one; with no page, the current one. */
  @Override
  public PageRecord getRecentPageRecord(Activity activity, ILogPage logPage) {
    // The activity is not read. Because push skips a page equal to the top, repeated calls for the
    // same page return the same record.
    return logPage == null ? getCurrentPage() : push(logPage.getPage(), logPage.getPage2());
  }

  @Override
  public PageRecord getStackTopPage() {
    synchronized (mPages) {
      // peek gives null on an empty stack, so getCurrentPage returns null until some page has been
      // pushed.
      return mPages.peek();
    }
  }

  @Override
  public PageRecord getCurrentPage() {
    return getStackTopPage();
  }

  /** An entry id already set is replaced only when always is set. */
  @Override
  public void setEntryIdWithSource(String entryId, boolean immediate, boolean always) {
    // immediate is not read. Example: set "a", then set "b" without always, keeps "a"; setting "c"
    // with always makes it "c". Replacing with null through always lets the next plain call set a
    // value again.
    if (always || mEntryId == null) {
      mEntryId = entryId;
    }
  }

  @Override
  public void setEntryIdWithSource(String entryId, boolean immediate) {
    setEntryIdWithSource(entryId, immediate, false);
  }

  @Override
  public void setCustomEntryTag(Activity activity, ILogPage page, ImmutableMap<String, JsonElement> entryTag) {
    // Activity and page are not read; null becomes an empty map so getEntryTag never returns null.
    mEntryTag = entryTag == null ? ImmutableMap.of() : entryTag;
  }

  @Override
  public void setCustomKsOrderList(Activity activity, ILogPage page, ImmutableList<String> ksOrderLists) {
    // Same rule as the entry tag: null becomes an empty list, so getKsOrderList never returns
    // null.
    mKsOrderList = ksOrderLists == null ? Collections.emptyList() : ksOrderLists;
  }

  @Override
  public List<String> getKsOrderList() {
    return mKsOrderList;
  }

  @Override
  public ImmutableMap<String, JsonElement> getEntryTag() {
    return mEntryTag;
  }

  @Override
  public void updateLogControlConfig(String commandMessage) {
    // The command message is written as it is under the kind "log control"; it is not parsed and
    // changes no setting.
    write("", "log control", commandMessage);
  }

  /** Events are written to the device log only and nothing is sent, so nothing waits on consent. */
  @Override
  public void agreePrivacyPolicy(boolean isFirstStart) {
  }

  /** Nothing is kept back for upload (the upload stands outside the build). */
  @Override
  public void uploadLatestLogs() {
  }

  @Override
  public void logCustomEvent(String eventName, String contentJson) {
    logCustomEvent("", eventName, contentJson);
  }

  @Override
  public void logCustomEvent(String pageName, String eventName, String contentJson) {
    write(pageName, eventName, contentJson);
  }

  @Override
  public VisualReportEvent getVisualReportEvent(@NonNull final ClientLog.BatchReportEvent eventBundle) {
    VisualReportEvent event = new VisualReportEvent();
    // Serializes the batch to its nano protobuf bytes and encodes them as Base64 with NO_WRAP, so
    // the result is one string with no line breaks; that string is the only field set.
    event.mBatchReportEventBase64 = Base64.encodeToString(MessageNano.toByteArray(eventBundle), Base64.NO_WRAP);
    return event;
  }

  @Override
  public String getSessionId() {
    return mSessionId;
  }

  @Override
  public void setOnEventAddedListener(EventAddedListener eventAddedListener) {
    // Passing null removes the listener, after which click events are only written.
    mEventAddedListener = eventAddedListener;
  }

  /** No upload channel is kept, so none is made again. */
  @Override
  public void recreateChannelIfDegraded(Channel channel) {
  }
}
