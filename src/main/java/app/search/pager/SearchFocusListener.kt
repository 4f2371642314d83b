/*
 * When the search field gains focus while it holds non-blank text, routes to the suggestion page.
 * Losing focus, or blank text, leaves navigationPath unchanged.
 */
package app.search.pager

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.search.SearchActivity

class SearchFocusListener(private val activity: SearchActivity) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // 获得焦点
            if (activity.findViewById<AppCompatEditText>(ViewIds.searchEditText).text.toString().isNotBlank()) {
                // 不为空
                activity.searchViewModel.navigationPath.value = "/app/search/result/suggestion"
            }
        }
    }
}
