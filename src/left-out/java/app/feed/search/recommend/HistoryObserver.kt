/*
 * Reacts to each new search history value by hiding the history section when the list is empty, or
 * by showing it and giving the tag flow layout a fresh adapter and tag click listener for that
 * value. After a non-empty update it saves a new SearchHistory built from the same historyList
 * through SearchHistoryManager. The fragment's view must exist when a value arrives, since
 * requireView throws otherwise.
 */
package app.feed.search.recommend

import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import app.common.SearchHistoryManager
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.search.SearchHistory
import com.zensarel.hlg.ui.components.search.TagFlowLayout
import com.zensarel.hlg.ui.search.recommend.SearchRecommendFragment

class HistoryObserver(val fragment: SearchRecommendFragment) : Observer<SearchHistory> {

    override fun onChanged(t: SearchHistory?) {
        // A null value is ignored and leaves the section and tags as they were.
        t?.let { history ->
            if (history.historyList.isEmpty()) {
                fragment.requireView().findViewById<LinearLayout>(ViewIds.searchHistory).isGone =
                    true
            } else {
                // Visibility is only written when the section is hidden, so an already visible
                // section is left alone.
                if (fragment.requireView().findViewById<LinearLayout>(ViewIds.searchHistory).isGone) {
                    fragment.requireView().findViewById<LinearLayout>(ViewIds.searchHistory).isGone =
                        false
                }
                fragment.requireView()
                    .findViewById<TagFlowLayout>(ViewIds.flowLayout).apply {
                        // The adapter gets its own list from toList, so later changes to
                        // historyList don't alter the tags shown until the next update rebuilds
                        // them.
                        setAdapter(HistoryTagAdapter(history, history.historyList.toList(),
                            this@HistoryObserver
                        ))
                        setOnTagClickListener(HistoryTagClickListener(history, this@HistoryObserver))
                    }

                val copyHistory = SearchHistory(
                    history.historyList
                )
                SearchHistoryManager.saveHistory(copyHistory)
            }
        }
    }
}
