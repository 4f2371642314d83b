/*
 * Passes each observed hasMore value on to the activity's controller through setHasMore.
 */
package app.feed.hashtag2

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.rank.hashtag.HashTagRankingActivity

class HasMoreObserver<T>(val activity: HashTagRankingActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        activity.controller.setHasMore(t!!)
    }
}
