/*
 * Opens the hashtag rank screen through its ARouter path on any click, ignoring the clicked view.
 */
package app.feed.epoxy.models

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

object HashTagRankClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        ARouter.getInstance().build("/app/rank/hashtag").navigation()
    }
}
