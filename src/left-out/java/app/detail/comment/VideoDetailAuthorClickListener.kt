/*
 * Reports an avatar click when a reporter exists, then passes the author's user id, possibly null,
 * to the model's author click action.
 */
package app.detail.comment

import android.view.View
import com.zensarel.hlg.ui.detail.video.VideoDetailFragment

class VideoDetailAuthorClickListener(val fragment: VideoDetailFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.clickReporter?.reportAvatarClick()
        fragment.detailModel.authorClickAction().invoke(fragment.feed?.author?.userId)
    }
}
