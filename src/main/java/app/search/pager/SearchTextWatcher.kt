/*
 * Keeps SearchViewModel.queryText in step with the search field. The end drawable is shown only
 * while the field has text, and the start drawable is always kept.
 */
package app.search.pager

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.search.SearchActivity

class SearchTextWatcher(
    private val activity: SearchActivity,
    private val startDrawable: Drawable?,
    private val endDrawable: Drawable?
) : TextWatcher {
    /**
     * Only afterTextChanged does any work. These two empty callbacks are required by TextWatcher.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(edit: Editable?) {
        edit?.let {
            // Writing only on a real change avoids re-posting the same value when the field was
            // filled from queryText, which would wake its observers again.
            val changed = activity.searchViewModel.queryText.value != edit.toString()
            if (changed) {
                activity.searchViewModel.queryText.value = edit.toString()
            }
            // Emptying the field removes the end drawable, so ClearButtonTouchListener then finds
            // nothing at index 2 and ignores taps.
            if (edit.toString().isNotEmpty()) {
                // 搜索框有文字
                activity.findViewById<AppCompatEditText>(ViewIds.searchEditText)
                    .setCompoundDrawablesRelative(startDrawable, null, endDrawable, null)
            } else {
                activity.findViewById<AppCompatEditText>(ViewIds.searchEditText)
                    .setCompoundDrawablesRelative(startDrawable, null, null, null)
            }
        }
    }

}
