/*
 * Runs after every edit of the search field. It stores the text in searchText and shows the
 * trailing icon only while text is present. It also switches from the recommend route to the
 * result route and copies the text to the result view model's searchResult.
 */
package app.tagsearch

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.AppCompatEditText
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.tagsearch.TagSearchActivity

/** 输入变化：同步到 ViewModel，管理清除图标显示与自动跳结果页 */
class SearchTextWatcher(
    private val activity: TagSearchActivity,
    private val leftDrawable: Drawable?,
    private val rightDrawable: Drawable?
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // A null Editable skips every step.
        s?.let {
            activity.searchViewModel.searchText.value = it.toString()
            // Non-empty text shows the leading and trailing icons; empty text keeps only the
            // leading one.
            if (it.toString().isNotEmpty()) {
                activity.findViewById<AppCompatEditText>(R.id.searchEditText)
                    .setCompoundDrawablesRelative(leftDrawable, null, rightDrawable, null)
            } else {
                activity.findViewById<AppCompatEditText>(R.id.searchEditText)
                    .setCompoundDrawablesRelative(leftDrawable, null, null, null)
            }

            // Only the recommend route is switched, so any other route, null included, stays
            // unchanged while typing.
            if ("/app/tagSearch/recommend" == activity.searchViewModel.route.value)
                activity.searchViewModel.route.value = "/app/tagSearch/result"

            // 将结果页关键字与之同步
            activity.resultViewModel
                .searchResult
                .value = activity.searchViewModel.searchText.value
        }
    }

    /**
     * Only afterTextChanged does work; these two callbacks are empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
