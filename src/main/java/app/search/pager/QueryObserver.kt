/*
 * Reacts to a new query by writing it into the search field and moving the cursor to its end. It
 * then drops focus, saves the query to history, hides the keyboard after a delay and routes to the
 * result page.
 */
package app.search.pager

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import app.common.SearchHistoryManager
import app.resources.ids.ViewIds
import app.util.KeyboardUtils
import com.zensarel.hlg.ui.search.SearchActivity

class QueryObserver(private val activity: SearchActivity) : Observer<String?> {

    override fun onChanged(query: String?) {
        activity.findViewById<AppCompatEditText>(ViewIds.searchEditText).setText(query)
        // query!! throws when null is emitted, so the observed source must not emit null.
        activity.findViewById<AppCompatEditText>(ViewIds.searchEditText).setSelection(query!!.length)
        activity.findViewById<AppCompatEditText>(ViewIds.searchEditText).clearFocus()
        // 记录搜索关键词
        SearchHistoryManager.addSearchKeyword(query)
        KeyboardUtils.hideKeyboardDelayed(
            activity,
            activity.findViewById<AppCompatEditText>(ViewIds.searchEditText)
        )
        activity.searchViewModel.navigationPath.value = "/app/search/result"
    }
}
