package app.search.all.ui

import androidx.lifecycle.Observer
import app.search.pager.SearchAllItemModel
import com.zensarel.hlg.ui.search.all.SearchResultAllFragment

class ResultsEmptyObserver(private val fragment: SearchResultAllFragment) : Observer<List<SearchAllItemModel>> {
    override fun onChanged(it: List<SearchAllItemModel>) {

        // Needs at least three models. Acts only when no section has returned; then the empty
        // state is shown when every section is flagged 1 (empty).
        if (!it[0].isHasReturned && !it[1].isHasReturned && !it[2].isHasReturned) {
            if (it[0].isEmpty == 1 && it[1].isEmpty == 1 && it[2].isEmpty == 1) {
                SearchResultAllFragment.showEmptyState(fragment)
            }
        }
    }
}
