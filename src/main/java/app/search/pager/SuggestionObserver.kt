/*
 * Copies each emitted string into sessionId, replacing any id set when a search started.
 */
package app.search.pager

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.search.SearchActivity

class SuggestionObserver(private val activity: SearchActivity) : Observer<String> {

    override fun onChanged(it: String) {
        activity.searchViewModel.sessionId.value = it
    }
}
