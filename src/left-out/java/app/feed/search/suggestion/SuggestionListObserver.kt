/*
 * Reacts to each new suggestion list by either hiding the fragment's suggestion list when the list
 * is empty, or handing it to the controller, showing it and logging an analytics event with the
 * current input text.
 */
package app.feed.search.suggestion

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.analytics.EventReporter
import app.resources.ids.ViewIds
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.model.search.Suggestion
import com.zensarel.hlg.ui.search.suggestion.SearchSuggestionController
import com.zensarel.hlg.ui.search.suggestion.SearchSuggestionFragment

class SuggestionListObserver(
    val fragment: SearchSuggestionFragment,
    val controller: SearchSuggestionController
) : Observer<List<Suggestion>> {
    override fun onChanged(value: List<Suggestion>) {
        // An empty list only hides the view, and the controller keeps whatever list it held
        // before.
        if (value.isEmpty()) {
            fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.searchList).visibility = View.GONE
        } else {
            controller.list = value
            fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.searchList).visibility = View.VISIBLE
            EventReporter.reportAdvancedEvent(
                "SUG_LIST", "2550087",
                Bundle().run {
                    // The query name is read from the shared view model when the list arrives; it
                    // is not passed along with the list.
                    putString(
                        "query_name",
                        SearchSuggestionFragment.requireSharedViewModel(fragment).inputText.value
                    )
                    this
                })
        }
    }

}
