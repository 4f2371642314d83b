/*
 * Forwards analytics events from Dart to EventReporter. The call's map is copied into a Bundle,
 * then the method name picks the report: setCurrentPage needs reportPage and eventId, while
 * addTaskEvent and addElementShowEvent need action and eventId. Calls without a map argument, or
 * missing the keys they need, report nothing, and no reply is sent on result.
 */
package app.flutter.channels

import android.os.Bundle

import app.analytics.EventReporter
import app.feed.analytics.FeedAnalytics
import app.log.AppLogger

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

object StatisticsChannelHandler: MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (val arg = call.arguments) {
            is Map<*,*> -> {
                val args = arg
                val action: String? = if (args.containsKey("action")) args["action"] as String else null;
                val eventId = if (args.containsKey("eventId")) args["eventId"] as String else null;
                val bundle = Bundle().apply {
                    args.forEach {
                        AppLogger.tag("StatisticsChannel").d(" ${it.key} ${it.value}")
                        if ("action" != it.key) {
                            // Every key except action goes into the bundle, so eventId and
                            // reportPage travel in it too; any non-String key or value throws a
                            // cast exception here.
                            this.putString(it.key as String, it.value as String)
                        }
                    }
                }
                val reportPage = if (args.containsKey("reportPage")) args["reportPage"] as String else null;
                if (reportPage != null) {
                    if (eventId != null) {
                        if (call.method == "setCurrentPage") {
                            EventReporter.reportPageEvent(reportPage, eventId, bundle)
                        }
                    }
                }
                if (action != null && eventId != null) {
                    when (call.method) {
                        "addTaskEvent" -> {
                            EventReporter.reportLogEvent(action, eventId, bundle)
                        }
                        "addElementShowEvent" -> {
                            // Element shows are reported only when the feed was entered from
                            // "NEWS" or "push".
                            if (FeedAnalytics.enterSource == "NEWS" || FeedAnalytics.enterSource == "push") {
                                EventReporter.reportAdvancedEvent(action, eventId, bundle)
                            }
                        }
                    }
                }
            }
        }
    }
}
