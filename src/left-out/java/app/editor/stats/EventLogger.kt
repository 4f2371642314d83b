/*
 * Turns client log events into bridge log objects through a LogEventFactory and passes each
 * non-null result to Kanas.get().log. Every public log method follows the same path: the factory
 * builds the event from its arguments, a null result means nothing is logged, and click, show,
 * task and non-special named events also get a page tag from buildPageEvent. buildPageEvent reads
 * the current page record and may log a Page itself before returning the tag, so one event can
 * lead to two log calls. One factory is created per logger from the optional initial Bundle and
 * shared by every method.
 */
package app.editor.stats

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.service.bridge.Kanas
import app.service.bridge.model.ElementShowEvent2
import app.service.bridge.model.LogPacket
import app.service.bridge.model.Page
import app.service.bridge.model.PageTagBase
import app.service.bridge.model.StatusEvent
import app.service.bridge.model.TaskBase
import com.kuaishou.client.log.content.packages.nano.ClientContentWrapper
import com.kuaishou.client.log.event.packages.nano.ClientEvent
import com.kuaishou.client.log.stat.packages.nano.ClientStat
import com.kwai.kanas.page.PageRecord
import com.velbeno.gifshow.log.ILogPage
import com.velbeno.gifshow.log.model.CommonParams
import com.velbeno.gifshow.log.model.LogEventBuilder

public class EventLogger @JvmOverloads public constructor(
    initialPageParams: Bundle? = null,
) {
    @JvmField
    val eventFactory: LogEventFactory = LogEventFactory(initialPageParams)

    public fun logStat(
        taskId: String?,
        statPackage: ClientStat.StatPackage?,
        page: ILogPage?,
        isPost: Boolean,
        params: CommonParams?,
    ) {
        val statEvent: LogPacket? = this.eventFactory.buildStatEvent(
            taskId,
            statPackage,
            page,
            isPost,
            params
        )
        // Stat events carry no page tag, so they use the single-argument log overload.
        if (statEvent != null) Kanas.get().log(statEvent)
    }

    public fun logClick(
        identity: String?,
        e: ClientEvent.ClickEvent?,
        page: ILogPage?,
        isPost: Boolean,
        contentPackage: ClientContentWrapper.ContentWrapper?,
        params: CommonParams?,
        v: View?,
        context: Context?,
        urlPackage_in: ClientEvent.UrlPackage?,
    ) {
        val clickTask: TaskBase? = this.eventFactory.buildClickEvent(
            identity,
            e,
            page,
            isPost,
            contentPackage,
            params,
            v
        )
        // The page tag is built only after the click task exists, so a null task also skips any
        // Page log inside buildPageEvent.
        if (clickTask != null) Kanas.get().log(clickTask, this.buildPageEvent(context, urlPackage_in, params))
    }

    public fun logShow(
        identity: String?,
        e: ClientEvent.ShowEvent?,
        page: ILogPage?,
        isPost: Boolean,
        contentPackage: ClientContentWrapper.ContentWrapper?,
        params: CommonParams?,
        v: View?,
        context: Context?,
        urlPackage_in: ClientEvent.UrlPackage?,
    ) {
        val showTask: ElementShowEvent2? = this.eventFactory.buildShowEvent(
            identity,
            e,
            page,
            isPost,
            contentPackage,
            params,
            v
        )
        if (showTask != null) Kanas.get().log(showTask, this.buildPageEvent(context, urlPackage_in, params))
    }

    public fun logTask(
        identity: String?,
        e: LogEventBuilder.TaskEventBuilder?,
        page: ILogPage?,
        context: Context?,
        pkg_in: ClientEvent.UrlPackage?,
    ) {
        val taskEvent: TaskBase? = this.eventFactory.buildTaskEvent(identity, e, page)
        // Task events pass null common params, so the page's post event is built without caller
        // params.
        if (taskEvent != null) Kanas.get().log(taskEvent, this.buildPageEvent(context, pkg_in, null))
    }

    public fun logException(identity: String?, exceptionEvent: ClientEvent.ExceptionEvent?) {
        val statusEvent: StatusEvent? = this.eventFactory.buildExceptionEvent(identity, exceptionEvent)
        // Exception events are logged with no page context.
        if (statusEvent != null) Kanas.get().log(statusEvent)
    }

    public fun logNamedEvent(
        identity: String?,
        taskId: String?,
        subTitle: String?,
        context: Context?,
        urlPackage_in: ClientEvent.UrlPackage?,
    ) {
        if (taskId == "DaenerysStats") {
            // "DaenerysStats" is logged as a stat event, without page context
            val statEvent: LogPacket? = this.eventFactory.buildCustomStatEvent(identity, taskId, subTitle)
            if (statEvent != null) Kanas.get().log(statEvent)
        } else {
            // Every other taskId, null included, becomes a text task event with a page tag built
            // without common params.
            val taskEvent: TaskBase? = this.eventFactory.buildTextEvent(identity, taskId, subTitle)
            if (taskEvent != null) Kanas.get().log(taskEvent, this.buildPageEvent(context, urlPackage_in, null))
        }
    }

    // Builds the page context for an event; the page is logged itself when urlPackage names another page than the current one
    public fun buildPageEvent(
        context: Context?,
        urlPackage: ClientEvent.UrlPackage?,
        commonParams: CommonParams? = null,
    ): PageTagBase? {
        var pageTagBase: PageTagBase?
        if (!(context is Activity) || urlPackage == null) {
            pageTagBase = null
        } else {
            val instance: Kanas = Kanas.get()
            val pageRecord: PageRecord? = instance.getCurrentPage()
            val isNewPage: Boolean
            val pageName: String?
            if (!TextUtils.isEmpty(urlPackage.page2) && !TextUtils.equals("UNKNOWN2", urlPackage.page2)) {
                pageName = urlPackage.page2
                // For example page2 "A" with a record named "B" gives isNewPage true, with a
                // record named "A" gives false, and with no record the comparison against null
                // fails, so the page counts as new.
                isNewPage = !TextUtils.equals(urlPackage.page2, if (pageRecord == null) null else pageRecord.name)
            } else {
                pageName = if (pageRecord == null) null else pageRecord.name
                isNewPage = false
            }
            val pageBuilder: Page.Builder = Page.builder()
            pageBuilder.setSessionId(if (pageRecord == null) null else pageRecord.eventId)
            pageBuilder.setDeviceId(pageName)
            // On a new page identity and params come from urlPackage; otherwise from the current
            // record, or null when there is none.
            val identity: String? =
                if (isNewPage) urlPackage.identity else if (pageRecord == null) null else pageRecord.identity
            pageBuilder.setOsVersion(identity)
            val params: String? =
                if (isNewPage) urlPackage.params else if (pageRecord == null) null else pageRecord.params
            pageBuilder.setParams(params)
            val details: String? = if (pageRecord == null) null else pageRecord.details
            // pageType prefers the record's value and uses urlPackage.pageType only when there is
            // no record, even on a new page.
            val urlPackage_pageType: Int = if (pageRecord == null) urlPackage.pageType else pageRecord.pageType
            pageBuilder.setAppName(details)
            val int: Int? = if (pageRecord == null) null else pageRecord.actionType
            pageBuilder.setVersionCode(int)
            pageBuilder.setNetworkType(urlPackage_pageType)
            // The post event built from true and the caller's commonParams becomes the Page's
            // common params.
            pageBuilder.setCommonParams(
                this.eventFactory.buildPostEvent(
                    true,
                    commonParams
                )
            )
            val build: Page = pageBuilder.build()
            // Only a new page is logged here; repeat events on the same page reuse the current
            // record with no fresh Page log.
            if (isNewPage) {
                Kanas.get().log(build)
            }
            val builderTagBuilder: PageTagBase.Builder = PageTagBase.newBuilder()
            // The tag always takes page2 and identity from urlPackage, even when the Page fell
            // back to the record's values.
            builderTagBuilder.setPageName(urlPackage.page2)
            builderTagBuilder.setPageIdentity(urlPackage.identity)
            // The cast holds because the first branch already sent every non-Activity context to
            // the null result.
            pageTagBase = builderTagBuilder.buildFromPage(context as Activity, build)
        }
        return pageTagBase
    }
}
