/*
 * Mirrors an emitted string into the search field and picks the page to show. Non-empty text
 * routes to the suggestion page, and empty text routes to the recommend page.
 */
package app.search.pager

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.search.SearchActivity

class SuggestionStateObserver(private val activity: SearchActivity) : Observer<String> {

    override fun onChanged(it: String) {
        // Comparing first skips resetting the text and cursor, and firing the text watcher, when
        // the field already matches.
        val changed = it != activity.findViewById<AppCompatEditText>(ViewIds.searchEditText).text.toString()
        if (changed) {
            activity.findViewById<AppCompatEditText>(ViewIds.searchEditText).setText(it)
            activity.findViewById<AppCompatEditText>(ViewIds.searchEditText).setSelection(it.length)
        }
        if (it.isNotEmpty()) {
            activity.searchViewModel.navigationPath.value = "/app/search/result/suggestion"

        } else {
            activity.searchViewModel.navigationPath.value = "/app/search/result/recommend"
        }

    }
}
