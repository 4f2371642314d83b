/*
 * Reports IM connection state, logout state and conversation list results as analytics events,
 * each built on the logger's shared extras. Every method catches any Exception and prints its
 * stack trace, so a reporting failure does not reach the caller.
 */
package g.N.a.b.stats

import android.content.Context
import analytics.Tristana as AnalyticsLogger

object ImReporter {

    fun reportConnectState(i: Int, context: Context) {
        try {
            val m = (AnalyticsLogger.instance.collectExtras())
            m["state"] = i
            AnalyticsLogger.instance.sendLog("imConnectState", m, context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun reportLogoutState(logoutState: String, msg: String, context: Context) {
        try {
            val m = (AnalyticsLogger.instance.collectExtras())
            m["logout"] = logoutState
            // An empty msg leaves the msg key out of the event instead of sending an empty value.
            if (msg.isNotEmpty()) {
                m["msg"] = msg
            }

            AnalyticsLogger.instance.sendLog("imLogoutState", m, context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun reportConversationList(state: String, i: Int, msg: String, context: Context) {
        try {
            val m = (AnalyticsLogger.instance.collectExtras())
            m["state"] = state
            // size carries the caller's count as it is, next to the state string.
            m["size"] = i
            if (msg.isNotEmpty()) {
                m["msg"] = msg
            }

            AnalyticsLogger.instance.sendLog("imConversationList", m, context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
