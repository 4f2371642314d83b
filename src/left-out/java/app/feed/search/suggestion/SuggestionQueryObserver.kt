/*
 * Sends every emitted query string, unfiltered, to the suggestion view model as a new suggestion
 * request.
 */
package app.feed.search.suggestion

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.search.suggestion.SearchSuggestionFragment

class SuggestionQueryObserver(val fragment: SearchSuggestionFragment) :
    Observer<String> {
    override fun onChanged(t: String) {
        SearchSuggestionFragment.requireSuggestionViewModel(fragment).requestSuggestion(t)
    }

}
