/*
 * Handles a tap on a feed like button. After a login check, it toggles between liking and unliking
 * based on the view's liked flag and plays the matching animation on a cached child image. It then
 * reports an analytics event and sends the like or unlike request in a main-thread coroutine. The
 * listener itself never changes likeView.liked.
 */
package app.feed.listeners

import android.view.View
import android.widget.Toast
import app.resources.ids.ViewIds
import app.api.InteractApi
import app.common.LikeSettings
import app.analytics.EventReporter
import app.feed.analytics.FeedAnalytics
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import com.zensarel.hlg.ui.components.feed.LikeImageView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 点赞视图点击事件监听器
 */
class LikeClickListener2(
    private val likeView: LikeImageView,
    private val feed: Feed?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing happens unless requireLogin returns true.
        if (UserManager.instance.requireLogin()) {
            val detailLike = likeView.findCachedViewById(ViewIds.detailLike) as FeedActionLottieImage
            // Taps made while the animation is still playing are dropped, so rapid taps cannot
            // queue several toggles.
            if (detailLike.isPlaying) return
            if (likeView.liked == true) {
                detailLike.playCancelAnimation(true)
                EventReporter.reportLogEvent(
                    "LIKE_BUTTON", "879195",
                    FeedAnalytics.instance.buildFeedBundle(feed, null, true)?.apply {
                        // The digging flag is recorded and then cleared, so it applies to this one
                        // event only.
                        putBoolean("double_tap", likeView.digging)
                        feed?.recInfo?.also { putString("rec_info", it) }
                        likeView.digging = false
                    }
                )
                // The request runs after the animation has started. A failure shows its message as
                // a toast, or nothing if the message is null.
                MainScope().launch {
                    try {
                        InteractApi.instance.unlike(feed?.itemId)
                    } catch (e: Exception) {
                        e.message?.also { Toast.makeText(likeView.context, it, Toast.LENGTH_SHORT).show() }
                    }
                }
            } else {
                // The hint toast shows once, because the setting is disabled right after it.
                if (LikeSettings.isEnabled()) {
                    Toast.makeText(likeView.context, likeView.context.getString(R.string.share_to_thank_author), Toast.LENGTH_SHORT).show()
                    LikeSettings.disable()
                }
                detailLike.playStartAnimation(true)
                EventReporter.reportLogEvent(
                    "LIKE_BUTTON", "879195",
                    FeedAnalytics.instance.buildFeedBundle(feed, null, false)?.apply {
                        putBoolean("double_tap", likeView.digging)
                        feed?.recInfo?.also { putString("rec_info", it) }
                        likeView.digging = false
                    }
                )
                MainScope().launch {
                    try {
                        InteractApi.instance.like(feed?.itemId)
                    } catch (e: Exception) {
                        e.message?.also { Toast.makeText(likeView.context, it, Toast.LENGTH_SHORT).show() }
                    }
                }
            }
        }
    }
}
