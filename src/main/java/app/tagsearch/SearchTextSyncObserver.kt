/*
 * Writes an emitted keyword into the search field and into the result view model's searchResult,
 * then hides the keyboard.
 */
package app.tagsearch

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import app.util.KeyboardUtils
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.tagsearch.TagSearchActivity

/** 将关键词同步到输入框和结果页 */
class SearchTextSyncObserver(private val activity: TagSearchActivity) : Observer<String> {
    override fun onChanged(value: String) {
        activity.findViewById<AppCompatEditText>(R.id.searchEditText).let {
            it.setText(value)
            // The cursor goes to the end, e.g. position 4 for a four-character keyword, and the
            // field loses focus.
            it.setSelection(value.length)
            it.clearFocus()
        }
        activity.resultViewModel.searchResult.value = value
        KeyboardUtils.hideKeyboardDelayed(
            activity,
            activity.findViewById<AppCompatEditText>(R.id.searchEditText)
        )
    }
}
