/*
 * Logs a cancel event with the current query text and search session id from SearchViewModel, then
 * closes the search activity.
 */
package app.search.pager

import android.os.Bundle
import android.view.View
import app.analytics.EventReporter
import com.zensarel.hlg.ui.search.SearchActivity

class CancelClickListener(private val activity: SearchActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val data = Bundle()
        data.putString("query", activity.searchViewModel.queryText.value)
        data.putString("search_session_id", activity.searchViewModel.sessionId.value)
        EventReporter.reportLogEvent("CANCEL_BUTTON", "2130004", data)
        activity.finish()
    }
}
