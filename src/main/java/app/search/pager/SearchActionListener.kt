/*
 * Handles the keyboard's search action on the search field. It starts a new session id and logs a
 * search request. When the query is non-empty, it also hides the keyboard, saves the query to
 * history and publishes it as submittedQuery.
 */
package app.search.pager

import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.analytics.EventReporter
import app.common.SearchHistoryManager
import app.resources.ids.ViewIds
import app.util.KeyboardUtils
import com.zensarel.hlg.ui.search.SearchActivity
import java.util.UUID

class SearchActionListener(private val activity: SearchActivity) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_SEARCH is consumed. Other actions return false, so the editor's default
        // handling still runs.
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                // 上报发起搜索事件
                activity.searchViewModel.sessionId.value = UUID.randomUUID().toString()
                // The session id is renewed just before this, so the logged id belongs to this
                // search. The event is logged even when the query is empty.
                val data = Bundle()
                data.putString("query", activity.searchViewModel.queryText.value)
                data.putString("search_area", "search_bar")
                data.putString("search_session_id", activity.searchViewModel.sessionId.value)
                EventReporter.reportLogEvent("SEARCH_REQUEST", "2129482", data)
                val queryText = activity.searchViewModel.queryText.value
                if (!queryText.isNullOrEmpty()) {
                    // 查询不为空
                    // 隐藏键盘
                    KeyboardUtils.hideKeyboardDelayed(
                        activity,
                        activity.findViewById<AppCompatEditText>(ViewIds.searchEditText)
                    )
                    // 搜索关键字
                    // 记录关键字
                    SearchHistoryManager.addSearchKeyword(queryText)
                    // submittedQuery is set last, after the keyword is already in history.
                    activity.searchViewModel.submittedQuery.value = activity.searchViewModel.queryText.value
                }
                // Returns true even for an empty query, so nothing else handles the action.
                return true
            }
        }
        return false
    }
}
