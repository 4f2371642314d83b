/*
 * On any change, if the fragment is resumed, copies its view model's total count into the shared
 * view model's state.
 */
package app.rank.author

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.rank.author.AuthorRankFragment

class RankPageResumedObserver(private val fragment: AuthorRankFragment) : Observer<Int> {

    override fun onChanged(t: Int?) {
        if (fragment.isResumed) {
            fragment.getSharedViewModelOf().state.value = fragment.getViewModelOf().totalCount.value
        }
    }
}
