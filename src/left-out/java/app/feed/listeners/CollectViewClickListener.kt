/*
 * Runs the same tap flow as CollectButtonClickListener, but for a CollectImageView. It checks
 * login and ignores taps while the Lottie image plays. It then either uncollects or collects, each
 * with its animation, an analytics event and a request launched in a fresh MainScope coroutine.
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
import com.zensarel.hlg.ui.components.feed.CollectImageView
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class CollectViewClickListener(
    private val collectView: CollectImageView,
    private val feed: Feed?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!UserManager.instance.requireLogin()) {
            return
        }

        // Taps during a running animation are ignored until a Lottie listener resets isPlaying
        // when the animation ends.
        if ((collectView.findCachedViewById(ViewIds.detailCollect) as FeedActionLottieImage).isPlaying) return

        // A null getCollected() result counts as not collected and leads to the collect branch.
        if (collectView.getCollected() == true) {
            (collectView.findCachedViewById(
                ViewIds.detailCollect
            ) as FeedActionLottieImage).playCancelAnimation(true)
            // The third argument is true on this uncollect path and false on the collect path
            // below.
            val bundle = FeedAnalytics.instance.buildFeedBundle(feed, null, true)
            if (bundle != null) feed?.recInfo?.let { bundle.putString("rec_info", it) }
            EventReporter.reportLogEvent(
                "COLLECT_BUTTON",
                "879192",
                bundle
            )
            MainScope().launch {
                // Errors show their message in a short toast; an exception with no message shows
                // nothing.
                try { InteractApi.instance.unCollect(feed?.itemId) } catch (e: Exception) { e.message?.let { Toast.makeText(collectView.context, it, Toast.LENGTH_SHORT).show() } }
            }
        } else {
            (collectView.findCachedViewById(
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
                try { InteractApi.instance.collect(feed?.itemId) } catch (e: Exception) { e.message?.let { Toast.makeText(collectView.context, it, Toast.LENGTH_SHORT).show() } }
            }
        }
    }
}
