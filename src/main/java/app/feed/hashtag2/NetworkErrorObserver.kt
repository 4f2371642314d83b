/*
 * Shows a short network-error toast for each non-null message observed. The message text itself is
 * not displayed, and null values show nothing.
 */
package app.feed.hashtag2

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.rank.hashtag.HashTagRankingActivity

class NetworkErrorObserver<T>(private val activity: HashTagRankingActivity) : Observer<String> {
    override fun onChanged(t: String?) {
        t?.let {
            Toast.makeText(activity, activity.getString(R.string.hlg_network_error), Toast.LENGTH_SHORT).show()
        }
    }
}
