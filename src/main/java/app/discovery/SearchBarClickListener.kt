/*
 * A single shared click listener that reports a search-bar log event first and then opens the
 * search route with a content extra.
 */
package app.discovery

import android.view.View
import app.analytics.EventReporter
import com.alibaba.android.arouter.launcher.ARouter

object SearchBarClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        EventReporter.reportLogEvent("SEARCH_BAR", "2129480")
        ARouter.getInstance().build("/app/search")
            .withString("content", "")
            .navigation();
    }
}
