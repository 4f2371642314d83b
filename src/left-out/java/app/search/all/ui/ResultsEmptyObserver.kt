package app.search.all.ui

import androidx.lifecycle.Observer
import app.search.pager.SearchAllItemModel
import com.zensarel.hlg.ui.search.all.SearchResultAllFragment

class ResultsEmptyObserver(private val fragment: SearchResultAllFragment) : Observer<List<SearchAllItemModel>> {
    override fun onChanged(it: List<SearchAllItemModel>) {

        // Needs at least three models. Acts only when no section has returned; then any section
        // flagged 0 triggers the empty state.
        if (!it[0].isHasReturned && !it[1].isHasReturned && !it[2].isHasReturned) {
            if (it[0].isEmpty == 0 || it[1].isEmpty == 0 || it[2].isEmpty == 0) {
                SearchResultAllFragment.showEmptyState(fragment)
            }
        }
    }
}
