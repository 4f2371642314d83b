/*
 * While the fragment is resumed, each head change copies the fragment view model's current head
 * into the shared view model, ignoring the emitted value.
 */
package app.rank.author

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.feed.AvatarMediaInfo
import com.zensarel.hlg.ui.rank.author.AuthorRankFragment

class RankHeadObserver(private val fragment: AuthorRankFragment) : Observer<AvatarMediaInfo> {

    override fun onChanged(t: AvatarMediaInfo?) {
        if (fragment.isResumed) {
            fragment.getSharedViewModelOf().head.value = fragment.getViewModelOf().head.value
        }
    }
}
