/*
 * Handles taps on a collect button: after a login check and a guard against taps while its Lottie
 * image is playing, it toggles between uncollect and collect. Each branch plays the matching
 * animation, reports an analytics event with the feed bundle, then sends the API request in a new
 * main-thread coroutine. The icon therefore changes before the server answers.
 */
package app.feed.listeners

import android.view.View
import android.widget.Toast
import app.analytics.EventReporter
import app.api.InteractApi
import app.feed.analytics.FeedAnalytics
import app.resources.ids.ViewIds
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.feed.CollectImageButton
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CollectButtonClickListener(
    private val collectButton: CollectImageButton,
    private val feed: Feed?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Nothing happens when requireLogin() returns false.
        if (!UserManager.instance.requireLogin()) {
            return
        }

        // Taps are ignored while the animation runs; the Lottie listeners in this package clear
        // isPlaying when an animation ends.
        if ((collectButton.findCachedViewById(ViewIds.detailCollect) as FeedActionLottieImage).isPlaying) return

        // getCollected() may be null; only an explicit true takes the uncollect branch, while null
        // or false collects.
        if (collectButton.getCollected() == true) {
            // 已收藏 -> 播放取消收藏动画并取消收藏
            (collectButton.findCachedViewById(
                ViewIds.detailCollect
            ) as FeedActionLottieImage).playCancelAnimation(true)
            val bundle = FeedAnalytics.instance.buildFeedBundle(feed, null, true)
            // rec_info is added only when both the bundle and feed.recInfo are non-null; the event
            // is reported even with a null bundle.
            if (bundle != null) feed?.recInfo?.let { bundle.putString("rec_info", it) }
            EventReporter.reportLogEvent(
                "COLLECT_BUTTON",
                "879192",
                bundle
            )

            MainScope().launch {
                try {
                    InteractApi.instance.unCollect(feed?.itemId)
                } catch (e: Exception) {
                    // A failure shows up only as a short toast of the exception message; an
                    // exception with no message shows nothing.
                    e.message?.let { Toast.makeText(collectButton.context, it, Toast.LENGTH_SHORT).show() }
                }
            }
        } else {
            // 未收藏 -> 播放收藏动画
            (collectButton.findCachedViewById(
                ViewIds.detailCollect
            ) as FeedActionLottieImage).playStartAnimation(true)

            val bundle = FeedAnalytics.instance.buildFeedBundle(feed, null, false)
            if (bundle != null) feed?.recInfo?.let { bundle.putString("rec_info", it) }
            EventReporter.reportLogEvent(
                "COLLECT_BUTTON",
                "879192",
                bundle
            )

            MainScope().launch {
                try {
                    InteractApi.instance.collect(feed?.itemId)
                } catch (e: Exception) {
                    e.message?.let { Toast.makeText(collectButton.context, it, Toast.LENGTH_SHORT).show() }
                }
            }
        }
    }
}
