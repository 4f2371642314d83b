/*
 * Handles the keyboard's search action: non-empty searchText becomes submittedQuery after the
 * keyboard is scheduled to hide.
 */
package app.tagsearch

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import app.util.KeyboardUtils
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.tagsearch.TagSearchActivity

/** 软键盘搜索回调：回车直接提交搜索 */
class SearchEditorActionListener(private val activity: TagSearchActivity) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Null or empty text submits nothing, yet the search action is still reported as
            // handled.
            activity.searchViewModel.searchText.value?.takeIf { it.isNotEmpty() }?.let {
                KeyboardUtils.hideKeyboardDelayed(
                    activity,
                    activity.findViewById<AppCompatEditText>(R.id.searchEditText)
                )
                activity.searchViewModel.submittedQuery.value = activity.searchViewModel.searchText.value
            }
            // True marks the search action as consumed, and any other action returns false so it
            // is handled elsewhere.
            true
        } else {
            false
        }
    }
}
