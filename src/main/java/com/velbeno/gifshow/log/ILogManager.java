/*
 * Declares the app-wide logging entry point: logEvent overloads for each ClientEvent, ClientStat
 * and builder type, plus page tracking, entry tags and order lists, privacy consent, log upload,
 * sessions and channel recreation. Most event kinds come in two forms: a deprecated one without a
 * page name, and a current one whose first argument is a page name (a task name for launch
 * events). Within each form the overloads nest, so each shorter one drops the trailing parameters
 * of the longer one.
 */
package com.velbeno.gifshow.log;

import android.app.Activity;
import android.view.View;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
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

import com.google.gson.JsonElement;

import java.util.List;

/**
 * ILogManager contains all the logic related to log.
 */
public interface ILogManager extends PageStateCallback, ActivityStackProvider {
    /**
     * Deprecated click overloads carry no page name or ILogPage; from this five-parameter form
     * down to the value alone, each step removes the last parameter.
     */
    @Deprecated
    void logEvent(ClientEvent.ClickEvent value, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams, View fullScreenView);
    @Deprecated
    void logEvent(ClientEvent.ClickEvent value, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams);
    @Deprecated
    void logEvent(ClientEvent.ClickEvent value, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper);
    @Deprecated
    void logEvent(ClientEvent.ClickEvent value, boolean isImmediate);
    @Deprecated
    void logEvent(ClientEvent.ClickEvent value);

    /**
     * Page-aware click overloads mirror the deprecated ones, with pageName first and the ILogPage
     * third, and again shrink from fullScreenView back to page.
     */
    void logEvent(String pageName, ClientEvent.ClickEvent value, ILogPage page, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams, View fullScreenView);
    void logEvent(String pageName, ClientEvent.ClickEvent value, ILogPage page, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams);
    void logEvent(String pageName, ClientEvent.ClickEvent value, ILogPage page, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper);
    void logEvent(String pageName, ClientEvent.ClickEvent value, ILogPage page, boolean isImmediate);
    void logEvent(String pageName, ClientEvent.ClickEvent value, ILogPage page);

    /**
     * The value-only exception overload is not deprecated, unlike the form with isImmediate and
     * CommonParams that follows; the page-named versions take the same arguments after pageName.
     */
    void logEvent(ClientEvent.ExceptionEvent value);

    @Deprecated
    void logEvent(ClientEvent.ExceptionEvent value, boolean isImmediate, CommonParams commonParams);

    void logEvent(String pageName, ClientEvent.ExceptionEvent value);

    void logEvent(String pageName, ClientEvent.ExceptionEvent value, boolean isImmediate, CommonParams commonParams);

    @Deprecated
    void logEvent(ClientEvent.FirstLaunchEvent value, CommonParams commonParams);

    /**
     * First-launch and launch events name their leading String task rather than pageName, and
     * neither takes an ILogPage.
     */
    void logEvent(String task, ClientEvent.FirstLaunchEvent value, CommonParams commonParams);

    @Deprecated
    void logEvent(ClientEvent.LaunchEvent value);

    void logEvent(String task, ClientEvent.LaunchEvent value);

    @Deprecated
    void logEvent(ClientEvent.ODOTEvent value);

    /**
     * ODOT and share events take a page name but no ILogPage; the share form can also carry a
     * ContentWrapper.
     */
    void logEvent(String pageName, ClientEvent.ODOTEvent value);

    @Deprecated
    void logEvent(ClientEvent.ShareEvent value);

    @Deprecated
    void logEvent(ClientEvent.ShareEvent value, ClientContentWrapper.ContentWrapper contentWrapper);

    void logEvent(String pageName, ClientEvent.ShareEvent value);

    void logEvent(String pageName, ClientEvent.ShareEvent value, ClientContentWrapper.ContentWrapper contentWrapper);

    /**
     * Deprecated show overloads stop at CommonParams with no fullScreenView, while the page-aware
     * show set reaches fullScreenView as the click set does.
     */
    @Deprecated
    void logEvent(ClientEvent.ShowEvent value, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams);
    @Deprecated
    void logEvent(ClientEvent.ShowEvent value, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper);
    @Deprecated
    void logEvent(ClientEvent.ShowEvent value, boolean isImmediate);
    @Deprecated
    void logEvent(ClientEvent.ShowEvent value);

    void logEvent(String pageName, ClientEvent.ShowEvent value, ILogPage page, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams, View fullScreenView);
    void logEvent(String pageName, ClientEvent.ShowEvent value, ILogPage page, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams);
    void logEvent(String pageName, ClientEvent.ShowEvent value, ILogPage page, boolean isImmediate, ClientContentWrapper.ContentWrapper contentWrapper);
    void logEvent(String pageName, ClientEvent.ShowEvent value, ILogPage page, boolean isImmediate);
    void logEvent(String pageName, ClientEvent.ShowEvent value, ILogPage page);

    /**
     * Stat packages take toBuffer instead of isImmediate; only the page-aware five-argument form
     * also accepts CommonParams.
     */
    @Deprecated
    void logEvent(ClientStat.StatPackage value, boolean toBuffer);

    @Deprecated
    void logEvent(ClientStat.StatPackage value);

    void logEvent(String pageName, ClientStat.StatPackage value, ILogPage page, boolean toBuffer, CommonParams commonParams);

    void logEvent(String pageName, ClientStat.StatPackage value, ILogPage page, boolean toBuffer);

    void logEvent(String pageName, ClientStat.StatPackage value, ILogPage page);

    /**
     * Search and task events arrive as LogEventBuilder instances rather than ClientEvent messages.
     */
    @Deprecated
    void logEvent(LogEventBuilder.SearchEventBuilder value);

    @Deprecated
    void logEvent(LogEventBuilder.TaskEventBuilder value);

    void logEvent(String pageName, LogEventBuilder.SearchEventBuilder value, ILogPage page);

    void logEvent(String pageName, LogEventBuilder.TaskEventBuilder value, ILogPage page);

    /**
     * The destroy-time overload takes a raw EventPackage with an extra string and a page; its
     * deprecated pair keeps only the page name and the package.
     */
    void logEventOnDestroy(String pageName, String extra, ClientEvent.EventPackage value, ILogPage ILogPage);

    @Deprecated
    void logEventOnDestroy(String pageName, ClientEvent.EventPackage value);

    /**
     * @param pageName pageName
     * @param fixEvent fixAppEvent
     */
    void logFixAppEvent(String pageName, ClientEvent.FixAppEvent fixEvent);

    /**
     * @param fixEvent fixAppEvent
     */
    void logFixAppEvent(ClientEvent.FixAppEvent fixEvent);

    /**
     * @param pageName pageName
     * @param crash    crashEvent
     */
    void logCrashEvent(String pageName, ClientEvent.ExceptionEvent crash);

    /**
     * @param crash crashEvent
     */
    void logCrashEvent(ClientEvent.ExceptionEvent crash);

    /**
     * Pages are set as a LogPage but read back as PageRecord values: the recent record for an
     * activity and page, the stack top, or the current page.
     */
    void setCurrentPage(LogPage page);

    /**
     * @param activity activity
     * @param logPage  logPage
     * @return logPage
     */
    PageRecord getRecentPageRecord(Activity activity, ILogPage logPage);

    /**
     * 返回栈顶页面
     */
    PageRecord getStackTopPage();

    PageRecord getCurrentPage();

    /**
     * The two-argument overload leaves out the always flag.
     */
    void setEntryIdWithSource(String entryId, boolean immediate, boolean always);
    void setEntryIdWithSource(String entryId, boolean immediate);

    /**
     * Entry tags and order lists are set per activity and page as immutable collections;
     * getKsOrderList returns a plain List, while getEntryTag keeps the ImmutableMap type.
     */
    void setCustomEntryTag(Activity activity, ILogPage page, ImmutableMap<String, JsonElement> entryTag);

    void setCustomKsOrderList(Activity activity, ILogPage page, ImmutableList<String> ksOrderLists);

    List<String> getKsOrderList();

    ImmutableMap<String, JsonElement> getEntryTag();

    void updateLogControlConfig(String commandMessage);

    void agreePrivacyPolicy(boolean isFirstStart);

    void uploadLatestLogs();

    /**
     * Custom events pass their content as a JSON string, with or without a leading page name.
     */
    void logCustomEvent(String eventName, String contentJson);
    void logCustomEvent(String pageName, String eventName, String contentJson);

    /**
     * Builds a VisualReportEvent from a non-null batch of report events.
     */
    VisualReportEvent getVisualReportEvent(@NonNull final ClientLog.BatchReportEvent eventBundle);

    String getSessionId();

    /**
     * Callback type that receives a ClientLog.ReportEvent; it is registered through
     * setOnEventAddedListener.
     */
    interface EventAddedListener {
        void onEventAddedListener(ClientLog.ReportEvent event);
    }

    void setOnEventAddedListener(EventAddedListener eventAddedListener);

    void recreateChannelIfDegraded(Channel channel);
}
