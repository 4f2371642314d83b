/*
 * Static adapters from named logging calls onto the overloads of a log manager. Each method makes
 * exactly one call on the manager it receives and fills the parameters the caller did not give
 * with fixed defaults: an empty string for a leading string argument, null for page, content,
 * params or view, and false for the flag. Many come in a deprecated form without entry ID and page
 * and a current form that takes them. The deprecated forms often reach a shorter overload rather
 * than passing empty values to the full one, so the two are not always equivalent.
 */
package app.log;

import android.view.View;

import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.velbeno.gifshow.log.ILogManager;
import com.velbeno.gifshow.log.ILogPage;
import com.velbeno.gifshow.log.model.CommonParams;
import com.velbeno.gifshow.log.model.LogEventBuilder;

public final class LogEventHelper {
    /**
     * Reaches the three-argument overload with the flag false and a null last argument.
     */
    public static void logExceptionEvent(ILogManager iLogManager, ClientEvent.ExceptionEvent exceptionEvent) {
        iLogManager.logEvent(exceptionEvent, false, null);
    }

    @Deprecated
    public static void logStatPackage(ILogManager iLogManager, ClientStat.StatPackage statPackage) {
        iLogManager.logEvent(statPackage, false);
    }

    public static void logStatPackageWithPage(ILogManager iLogManager, String entryId, ClientStat.StatPackage statEvent, ILogPage page) {
        iLogManager.logEvent(entryId, statEvent, page, false);
    }

    /**
     * Unlike logStatPackage, this goes to the five-argument overload with an empty entry ID and a
     * null page, so with z false it need not match logStatPackage.
     */
    @Deprecated
    public static void logStatPackageFlag(ILogManager iLogManager, ClientStat.StatPackage statPackage, boolean z) {
        iLogManager.logEvent("", statPackage, null, z, null);
    }

    public static void logStatPackageWithPageFlag(ILogManager iLogManager, String entryId, ClientStat.StatPackage statEvent, ILogPage page, boolean z) {
        iLogManager.logEvent(entryId, statEvent, page, z, null);
    }

    /**
     * Passes only the event and a null content wrapper; logShareEventWithContent instead uses the
     * source-taking overload with an empty source.
     */
    @Deprecated
    public static void logShareEvent(ILogManager iLogManager, ClientEvent.ShareEvent shareEvent) {
        iLogManager.logEvent(shareEvent, null);
    }

    /**
     * Same overload as logShareEventWithContent, with the caller's source and no content wrapper.
     */
    public static void logShareEventWithSource(ILogManager iLogManager, String source, ClientEvent.ShareEvent shareEvent) {
        iLogManager.logEvent(source, shareEvent, null);
    }

    @Deprecated
    public static void logShareEventWithContent(ILogManager iLogManager, ClientEvent.ShareEvent shareEvent, ClientContentWrapper.ContentWrapper contentWrapper) {
        iLogManager.logEvent("", shareEvent, contentWrapper);
    }

    @Deprecated
    public static void logClickEvent(ILogManager iLogManager, ClientEvent.ClickEvent clickEvent) {
        iLogManager.logEvent(clickEvent, false);
    }

    public static void logClickEventWithPage(ILogManager iLogManager, String entryId, ClientEvent.ClickEvent clickEvent, ILogPage page) {
        iLogManager.logEvent(entryId, clickEvent, page, false);
    }

    /**
     * The flag variant adds a trailing null and so reaches a three-argument overload rather than
     * logClickEvent's two-argument one.
     */
    @Deprecated
    public static void logClickEventFlag(ILogManager iLogManager, ClientEvent.ClickEvent clickEvent, boolean z) {
        iLogManager.logEvent(clickEvent, z, null);
    }

    public static void logClickEventWithPageFlag(ILogManager iLogManager, String entryId, ClientEvent.ClickEvent clickEvent, ILogPage page, boolean z) {
        iLogManager.logEvent(entryId, clickEvent, page, z, null);
    }

    @Deprecated
    public static void logClickEventWithContent(ILogManager iLogManager, ClientEvent.ClickEvent clickEvent, boolean z, ClientContentWrapper.ContentWrapper contentWrapper) {
        iLogManager.logEvent(clickEvent, z, contentWrapper, null);
    }

    public static void logClickEventWithPageContent(ILogManager iLogManager, String entryId, ClientEvent.ClickEvent clickEvent, ILogPage page, boolean z, ClientContentWrapper.ContentWrapper contentWrapper) {
        iLogManager.logEvent(entryId, clickEvent, page, z, contentWrapper, null);
    }

    @Deprecated
    public static void logClickEventWithContentParams(ILogManager iLogManager, ClientEvent.ClickEvent clickEvent, boolean z, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams) {
        iLogManager.logEvent(clickEvent, z, contentWrapper, commonParams, null);
    }

    public static void logClickEventWithPageContentParams(ILogManager iLogManager, String entryId, ClientEvent.ClickEvent clickEvent, ILogPage page, boolean z, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams) {
        iLogManager.logEvent(entryId, clickEvent, page, z, contentWrapper, commonParams, null);
    }

    /**
     * The only helper that forwards a View. It is the same full seven-argument call as
     * logClickEventWithPageContentParams, with an empty entry ID and a null page.
     */
    @Deprecated
    public static void logClickEventWithView(ILogManager iLogManager, ClientEvent.ClickEvent clickEvent, boolean z, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams, View view) {
        iLogManager.logEvent("", clickEvent, null, z, contentWrapper, commonParams, view);
    }

    @Deprecated
    public static void logShowEvent(ILogManager iLogManager, ClientEvent.ShowEvent showEvent) {
        iLogManager.logEvent(showEvent, false);
    }

    public static void logShowEventWithPage(ILogManager iLogManager, String entryId, ClientEvent.ShowEvent showEvent, ILogPage page) {
        iLogManager.logEvent(entryId, showEvent, page, false);
    }

    @Deprecated
    public static void logShowEventFlag(ILogManager iLogManager, ClientEvent.ShowEvent showEvent, boolean z) {
        iLogManager.logEvent(showEvent, z, null);
    }

    public static void logShowEventWithPageFlag(ILogManager iLogManager, String entryId, ClientEvent.ShowEvent showEvent, ILogPage page, boolean z) {
        iLogManager.logEvent(entryId, showEvent, page, z, null);
    }

    @Deprecated
    public static void logShowEventWithContent(ILogManager iLogManager, ClientEvent.ShowEvent showEvent, boolean z, ClientContentWrapper.ContentWrapper contentWrapper) {
        iLogManager.logEvent(showEvent, z, contentWrapper, null);
    }

    public static void logShowEventWithPageContent(ILogManager iLogManager, String entryId, ClientEvent.ShowEvent showEvent, ILogPage page, boolean z, ClientContentWrapper.ContentWrapper contentWrapper) {
        iLogManager.logEvent(entryId, showEvent, page, z, contentWrapper, null);
    }

    /**
     * Unlike logClickEventWithContentParams, this show-event variant goes to the full page-taking
     * overload with an empty entry ID and a null page.
     */
    @Deprecated
    public static void logShowEventWithContentParams(ILogManager iLogManager, ClientEvent.ShowEvent showEvent, boolean z, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams) {
        iLogManager.logEvent("", showEvent, null, z, contentWrapper, commonParams, null);
    }

    public static void logShowEventWithPageContentParams(ILogManager iLogManager, String entryId, ClientEvent.ShowEvent showEvent, ILogPage page, boolean z, ClientContentWrapper.ContentWrapper contentWrapper, CommonParams commonParams) {
        iLogManager.logEvent(entryId, showEvent, page, z, contentWrapper, commonParams, null);
    }

    /**
     * The launch, first-launch and ODOT helpers all put an empty leading string ahead of the
     * event.
     */
    @Deprecated
    public static void logLaunchEvent(ILogManager iLogManager, ClientEvent.LaunchEvent launchEvent) {
        iLogManager.logEvent("", launchEvent);
    }

    @Deprecated
    public static void logFirstLaunchEvent(ILogManager iLogManager, ClientEvent.FirstLaunchEvent firstLaunchEvent, CommonParams commonParams) {
        iLogManager.logEvent("", firstLaunchEvent, commonParams);
    }

    @Deprecated
    public static void logOdotEvent(ILogManager iLogManager, ClientEvent.ODOTEvent oDOTEvent) {
        iLogManager.logEvent("", oDOTEvent);
    }

    /**
     * Differs from logExceptionEvent only by the leading source string; the false flag and null
     * last argument stay fixed.
     */
    public static void logExceptionEventWithSource(ILogManager iLogManager, String source, ClientEvent.ExceptionEvent exceptionEvent) {
        iLogManager.logEvent(source, exceptionEvent, false, null);
    }

    /**
     * Here the caller chooses the flag and the common params, and the source is empty.
     */
    @Deprecated
    public static void logExceptionEventFlag(ILogManager iLogManager, ClientEvent.ExceptionEvent exceptionEvent, boolean z, CommonParams commonParams) {
        iLogManager.logEvent("", exceptionEvent, z, commonParams);
    }

    /**
     * Crash events go through their own manager method rather than logEvent, with an empty leading
     * string.
     */
    public static void logCrashEvent(ILogManager iLogManager, ClientEvent.ExceptionEvent exceptionEvent) {
        iLogManager.logCrashEvent("", exceptionEvent);
    }

    /**
     * The third argument is fixed at false, so callers cannot set it through this helper.
     */
    public static void setEntryIdWithSource(ILogManager iLogManager, String entryId, boolean z) {
        iLogManager.setEntryIdWithSource(entryId, z, false);
    }

    /**
     * Task and search builders share one three-argument overload with an empty leading string and
     * a null last argument.
     */
    @Deprecated
    public static void logTaskEvent(ILogManager iLogManager, LogEventBuilder.TaskEventBuilder taskEventBuilder) {
        iLogManager.logEvent("", taskEventBuilder, null);
    }

    @Deprecated
    public static void logSearchEvent(ILogManager iLogManager, LogEventBuilder.SearchEventBuilder searchEventBuilder) {
        iLogManager.logEvent("", searchEventBuilder, null);
    }

    /**
     * Both strings pass through unchecked and in order after an empty leading string.
     */
    public static void logCustomEvent(ILogManager iLogManager, String str, String str2) {
        iLogManager.logCustomEvent("", str, str2);
    }

    public static void logFixAppEvent(ILogManager iLogManager, ClientEvent.FixAppEvent fixAppEvent) {
        iLogManager.logFixAppEvent("", fixAppEvent);
    }

    /**
     * The caller's string goes first and the empty string second, the reverse of most helpers
     * here, with null as the last argument.
     */
    @Deprecated
    public static void logEventOnDestroy(ILogManager iLogManager, String str, ClientEvent.EventPackage eventPackage) {
        iLogManager.logEventOnDestroy(str, "", eventPackage, null);
    }
}
