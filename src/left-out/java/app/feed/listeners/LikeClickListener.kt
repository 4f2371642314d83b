/*
 * Forwards each click to the like button's toggleLike, passing the feed, type and source given at
 * construction; any of them may be null.
 */
package app.feed.listeners

import android.view.View
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.feed.LikeImageButton

/**
 * 点赞按钮点击监听器
 */
class LikeClickListener(
    private val likeButton: LikeImageButton,
    private val feed: Feed?,
    private val type: String?,
    private val source: String?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        likeButton.toggleLike(feed, type, source)
    }
}
