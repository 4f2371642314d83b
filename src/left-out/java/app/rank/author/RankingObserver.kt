/*
 * While the fragment is resumed, each ranking change copies the fragment view model's myRanking
 * into the shared view model's hasMore, ignoring the emitted value.
 */
package app.rank.author

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.discovery.AuthorRanking
import com.zensarel.hlg.ui.rank.author.AuthorRankFragment

class RankingObserver(private val fragment: AuthorRankFragment) : Observer<AuthorRanking> {

    override fun onChanged(t: AuthorRanking?) {
        if (fragment.isResumed) {
            fragment.getSharedViewModelOf().hasMore.value = fragment.getViewModelOf().myRanking.value
        }
    }
}
