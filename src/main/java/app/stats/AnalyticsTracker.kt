package app.stats

import android.os.Bundle
import app.analytics.EventReporter

/**
 * The screens' event facade under another build's names; every call goes to [EventReporter],
 * which adds the common params and hands the event to the log. The calls carry no event id.
 */
object AnalyticsTracker {

    val instance: AnalyticsTracker
        get() = this

    fun trackEvent(action: String, bundle: Bundle? = null) {
        EventReporter.reportLogEvent(action, "", bundle)
    }

    fun trackCustom(action: String, bundle: Bundle? = null) {
        EventReporter.reportLogEvent(action, "", bundle)
    }

    fun trackAction(action: String, bundle: Bundle? = null) {
        EventReporter.reportSdkEvent(action, "", bundle)
    }

    fun trackPage(page: String, bundle: Bundle? = null) {
        EventReporter.reportPageEvent(page, "", bundle)
    }

    fun trackPage(page: String, session: String?, bundle: Bundle?) {
        EventReporter.reportPageEvent(page, session, bundle)
    }

    fun trackPageView(page: String, session: String?, bundle: Bundle?) {
        EventReporter.reportPageEvent(page, session, bundle)
    }

    fun collectDeviceIds() {
        EventReporter.initDeviceIds()
    }
}
