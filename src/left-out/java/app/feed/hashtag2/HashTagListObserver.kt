/*
 * Hands each observed rankings list, null included, straight to the activity's controller through
 * setList.
 */
package app.feed.hashtag2

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.discovery.HashTagRanking
import com.zensarel.hlg.ui.rank.hashtag.HashTagRankingActivity

class HashTagListObserver<T>(val activity: HashTagRankingActivity) : Observer<List<HashTagRanking>> {
    override fun onChanged(t: List<HashTagRanking>?) {
        this.activity.controller.setList(t)
    }
}
