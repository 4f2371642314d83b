package app.discovery

import android.view.View
import app.analytics.EventReporter
import g.d.a.a.b.a_2

object SearchBarClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        // The event is logged before search opens with empty content.
        EventReporter.reportLogEvent("SEARCH_BAR", "2129480")
        a_2.b().a("/app/search")
            .withString("content", "")
            .navigation();
    }
}
