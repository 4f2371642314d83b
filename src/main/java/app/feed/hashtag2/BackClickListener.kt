/*
 * Makes a clicked view act like the system back action by calling the activity's onBackPressed.
 */
package app.feed.hashtag2

import android.view.View
import com.zensarel.hlg.ui.rank.hashtag.HashTagRankingActivity

class BackClickListener(private val activity: HashTagRankingActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.onBackPressed()
    }
}
