/*
 * Binds one collection card: it sizes the cover to a third of the usable screen width at a 3:4
 * ratio, loads the first cover image with rounded corners, and shows the dim frame for the last
 * viewed feed item. Impression analytics rely on seenIds: visibility type 4 reports an enter, type
 * 1 reports one leave, and type 6 or a host pause reports an exit for a seen item. bind adds the
 * holder's lifecycle observer to lifecycleOwner and unbind removes it. feedItem must be set before
 * bind.
 */
package app.profile.collection.card

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView
import app.common.DisplayUtils
import app.analytics.EventReporter
import app.feed.analytics.FeedAnalytics
import app.redux.AppStoreHolder
import app.resources.ids.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.model.media.ImageInfo
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.jetbrains.anko.dip

public abstract class CollectionCardAdapter : EpoxyModelWithHolder<CollectionCardAdapter.CardHolder>() {

    class CardHolder : EpoxyHolder() {
        /**
         * Set by trackEnter; trackLeave and trackExit subtract it to get stay_length in
         * milliseconds.
         */
        var enterTime: Long = 0L

        /**
         * Reassigned in each bind, so the observer created once in bindView calls the handler for
         * the current item.
         */
        lateinit var onCustomPause: () -> Unit
        lateinit var lifecycleObserver: LifecycleObserver

        lateinit var videoHolder: FrameLayout
        lateinit var videoCover: AppCompatImageView
        lateinit var dimFrame: LinearLayout


        override fun bindView(itemView: View) {
            // Made once per holder, so the same instance can be added on bind and removed in unbind().
            lifecycleObserver = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                fun onPause() {
                    onCustomPause()
                }
            }
            videoHolder = itemView.findViewById(R.id.videoHolder)
            videoCover = itemView.findViewById(R.id.videoCover)
            dimFrame = itemView.findViewById(R.id.dimFrame)
        }
    }

    /**
     * Ids of items currently counted as entered; an id added on type 4 is removed on type 1, so
     * each enter gives at most one leave from that path.
     */
    var seenIds = mutableSetOf<String>()

    /**
     * Called with position when the cover is clicked, through CoverClickListener; it must be
     * assigned before any click.
     */
    lateinit var coverClick: (position: Int) -> Unit

    private fun trackEnter(holder: CardHolder) {
        // If buildFeedBundle returns null, the event is still reported, only without rec_info.
        val bundle = FeedAnalytics.buildFeedBundle(feedItem, "other")
        bundle?.apply {
            feedItem.recInfo?.let {
                putString("rec_info", it)
            }
        }
        EventReporter.reportAdvancedEvent("WORK_CARD", "879145", bundle)

        // Stamped after reporting, as the start point for stay_length.
        holder.enterTime = System.currentTimeMillis()
    }

    private fun trackLeave(holder: CardHolder) {
        val bundle = FeedAnalytics.buildFeedBundle(feedItem, "other")
        bundle?.apply {
            putString("stay_length", (System.currentTimeMillis() - holder.enterTime).toString())
            feedItem.recInfo?.let {
                putString("rec_info", it)
            }
            // One-based: position 0 is reported as pos 1.
            putInt("pos", position + 1)
        }
        EventReporter.reportAdvancedEvent("WORK_CARD_LEAVE", "879144", bundle)
    }

    private fun trackExit(holder: CardHolder) {
        val bundle = FeedAnalytics.buildFeedBundle(feedItem, "other")
        bundle?.apply {
            putString("stay_length", (System.currentTimeMillis() - holder.enterTime).toString())
            feedItem.recInfo?.let {
                putString("rec_info", it)
            }
            putInt("pos", position + 1)
        }
        EventReporter.reportAdvancedEvent("WORK_CARD_TO_LEAVE", "2481783", bundle)
    }

    public override fun bind(holder: CardHolder) {
        // On host pause, a seen item reports an exit and then a leave, but it stays in seenIds.
        holder.onCustomPause = {
            if (seenIds.contains(feedItem.itemId)) {
                trackExit(holder)
                trackLeave(holder)
            }
        }
        // Paired with removeObserver in unbind(); onCustomPause is assigned first because ON_PAUSE
        // calls it.
        lifecycleOwner?.lifecycle?.addObserver(holder.lifecycleObserver)
        val context = holder.videoCover.context
        val screenWidth =
            DisplayUtils.getScreenWidth(context) - context.dip(12) * 2 - context.dip(14) * 2 - context.dip(4) * 2
        val imageWidth: Int = screenWidth / 3
        val height = imageWidth / 3.0f * 4.0f
        val params =
            holder.videoHolder.layoutParams as RecyclerView.LayoutParams
        params.width = imageWidth
        params.height = height.toInt()
        holder.videoHolder.layoutParams = params
        // Only the first cover is shown; an empty cover list throws here.
        val imageInfo = feedItem.cover[0]
        Glide.with(holder.videoCover)
            .load(imageInfo.url)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(context.dip(4))
                )
            )
            .into(holder.videoCover)
        // A new listener is attached on each bind, and unbind clears it.
        holder.videoHolder.setOnClickListener(CoverClickListener(this))
        // True only when the item id equals the stored last-viewed id; with no stored state, the
        // id is compared against null.
        val isLastViewFeedItem = when (feedItem.itemId) {
            AppStoreHolder.store.state.lastViewFeedItemState?.itemId -> true
            else -> false
        }
        holder.dimFrame.visibility = if (isLastViewFeedItem) View.VISIBLE else View.GONE
    }

    public override fun onVisibilityStateChanged(type: Int, holder: CardHolder) {
        // Type 4 marks the item as seen and reports an enter even if it was already seen.
        if (type == 4) {
            seenIds.add(feedItem.itemId)
            trackEnter(holder)
        } else if (type == 1) {
            if (seenIds.remove(feedItem.itemId)) trackLeave(holder)
        }
        // Checked apart from the branches above, so type 6 reports an exit only while the id is
        // still in seenIds.
        if (type == 6 && seenIds.contains(feedItem.itemId)) {
            trackExit(holder)
        }
    }

    public override fun unbind(holder: CardHolder) {
        holder.videoHolder.setOnClickListener(null)
        // Removes the same observer instance that bind added, so a recycled holder stops reporting
        // on pause.
        lifecycleOwner?.lifecycle?.removeObserver(holder.lifecycleObserver)
    }

    /**
     * When this is null, bind and unbind attach no pause tracking.
     */
    public var lifecycleOwner: LifecycleOwner? = null
    public lateinit var feedItem: Feed
    public var position: Int = 0
}
