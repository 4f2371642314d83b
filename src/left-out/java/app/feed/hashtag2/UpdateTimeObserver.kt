/*
 * Forwards each observed update-time string, null included, to the activity's controller through
 * setUpdateTime.
 */
package app.feed.hashtag2

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.rank.hashtag.HashTagRankingActivity

class UpdateTimeObserver<T>(val activity: HashTagRankingActivity) : Observer<String> {
    override fun onChanged(t: String?) {
        activity.controller.setUpdateTime(t)
    }
}
