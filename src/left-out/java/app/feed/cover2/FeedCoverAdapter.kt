/*
 * Binds one feed item's cover into a grid cell as an Epoxy model: bind sizes the cover from
 * gridWidth, loads it with Glide, wires both click listeners and sets the visibility of the tag,
 * dim frame, mask and pinned label. Epoxy visibility callbacks drive exposure reporting: a full
 * impression adds the item id to exposedIds and stamps holder.shownAt, while hiding emits leave or
 * jump events with the stay time. The holder's lifecycle observer calls onCustomPause on ON_PAUSE,
 * so pausing the owner reports jump and leave for exposed cards. bind adds that observer and
 * unbind removes it. feedItem, coverClick and lifecycleOwner are lateinit and must be set before
 * bind.
 */
package app.feed.cover2

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.model.media.FeedMediaInfo
import com.zensarel.hlg.model.media.ImageInfo
import app.analytics.EventReporter
import app.common.ProfileManager
import app.feed.analytics.FeedAnalytics
import app.redux.AppStoreHolder
import org.jetbrains.anko.dip

/**
 * 封面adapter
 */
abstract class FeedCoverAdapter : EpoxyModelWithHolder<FeedCoverAdapter.ViewHolder>() {
    lateinit var feedItem: Feed
    var gridWidth = 0
    /**
     * Called by invokeCoverClick from both click listeners with this model's position.
     */
    lateinit var coverClick : (position: Int)->Unit
    /**
     * Zero-based; reported as pos + 1, and the pinned label can only show at 0.
     */
    var position = 0
    var pageName : String? = null

    var pagePath : String? = null
    lateinit var lifecycleOwner : LifecycleOwner
    var showOwnerActions : Boolean = false
    var pageId: String? = null
    /**
     * Membership gates the leave and jump reports; it is keyed by itemId, so models sharing an id
     * share one entry.
     */
    var exposedIds: MutableSet<String> = mutableSetOf()

    override fun bind(holder: ViewHolder) {

        // Reassigned on every bind, so a reused holder's pause handler always reports for the item
        // bound most recently.
        holder.onCustomPause = {
            if (exposedIds.contains(feedItem.itemId)) {
                reportCardJump(holder)
                reportCardLeave(holder)
            }
        }
        // Paired with removeObserver in unbind; without that, a paused owner would still report
        // for cards that were scrolled away.
        lifecycleOwner.lifecycle.addObserver(holder.lifecycleObserver)

        val context = holder.cover.context

        // Example: gridWidth 1080 gives width 360 and height 360 / 3 * 4 = 480, a 3:4 portrait
        // cell.
        val width = (gridWidth / 3)
        val height = (width / 3f * 4).toInt()
        // Throws if cover is null or empty; the cast below also requires the first entry to be an
        // ImageInfo.
        val coverInfo = feedItem.cover!![0]
        val params = holder.cover.layoutParams as FrameLayout.LayoutParams
        // View Margin
        val marginOffset = context.dip(0.6f) * 2
        val imageWidth = width - marginOffset
        val imageHeight = height - marginOffset

        params.width = imageWidth
        params.height = imageHeight

        holder.cover.layoutParams = params

        val imageInfo = coverInfo as ImageInfo
        // CenterCrop is applied to static bitmaps, and through optionalTransform also to animated
        // WebP frames.
        Glide.with(holder.cover)
            .load(imageInfo.url)
            .placeholder(GradientDrawable().apply { setColor(ContextCompat.getColor(context, R.color.common_divider)) })
            .apply(RequestOptions().transform(CenterCrop()))
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(MultiTransformation(CenterCrop())))
            .into(holder.cover)

        holder.tripleLayout.setOnClickListener(CoverClickListener(this))
        holder.dimFrame.setOnClickListener(AuthorClickListener(this))

        // The tag shows only when the first media entry's mediaType is anything but 2; a null or
        // empty list hides it.
        if (feedItem.mediaInfoList!=null && feedItem.mediaInfoList!!.isNotEmpty()) {
            if ((feedItem.mediaInfoList!![0] as FeedMediaInfo).mediaType != 2) {
                holder.pictureTag.visibility = View.VISIBLE
            } else {
                holder.pictureTag.visibility = View.GONE
            }
        }else{
            holder.pictureTag.visibility = View.GONE
        }
        holder.degree.text = feedItem.browserCount

        // The dim frame, the author tap target, shows only when showOwnerActions is set and the
        // author is not the current profile user.
        if (!showOwnerActions || feedItem.author.userId == ProfileManager.getAuthorLiveData().value?.userId) {
            holder.dimFrame.visibility = View.GONE
            holder.videoMask.visibility = View.VISIBLE
        }else{
            holder.dimFrame.visibility = View.VISIBLE
            holder.videoMask.visibility = View.GONE
            // The darkened background is set only when the flag is exactly false; a null state or
            // true leaves whatever background the view already has.
            if(AppStoreHolder.store.getAppState().lastViewFeedItemState?.isAICollection==false){
                holder.dimFrame.background= ColorDrawable(ContextCompat.getColor(context, R.color.black_alpha_40))
            }

        }
        // Pinned label needs topStatus 1, position 0 and a path other than the liked-feed page; it
        // also hides a visible dim frame and shows the mask instead.
        if (feedItem.topStatus != null && feedItem.topStatus==1) {
            if (position == 0) {
                if (pagePath != "/app/profile/liked/feed") {
                    holder.setTopHolder.visibility = View.VISIBLE
                    if(holder.dimFrame.visibility==View.VISIBLE) {
                        holder.dimFrame.visibility = View.GONE
                        holder.videoMask.visibility = View.VISIBLE
                    }
                } else {
                    holder.setTopHolder.visibility = View.GONE
                }
            } else {
                holder.setTopHolder.visibility = View.GONE
            }
        }else{
            holder.setTopHolder.visibility = View.GONE
        }
    }

    /**
     * Only the cover listener is cleared; dimFrame keeps its AuthorClickListener until the next
     * bind replaces it.
     */
    override fun unbind(holder: ViewHolder) {
        lifecycleOwner.lifecycle.removeObserver(holder.lifecycleObserver)
        holder.tripleLayout.setOnClickListener(null)
    }


    class ViewHolder : EpoxyHolder() {
        lateinit var tripleLayout: ViewGroup
        lateinit var cover: AppCompatImageView
        lateinit var pictureTag: AppCompatImageView
        lateinit var degree: AppCompatTextView
        lateinit var dimFrame: FrameLayout
        lateinit var setTopHolder: AppCompatTextView
        lateinit var videoMask : View
        lateinit var onCustomPause : ()->Unit
        /**
         * Zero means reportCardEnter never ran; the visibility handler checks it before leave and
         * jump, but the pause path checks only exposedIds.
         */
        var shownAt = 0L

        lateinit var lifecycleObserver: LifecycleObserver

        /**
         * The observer is built once per holder and calls onCustomPause, which bind must have
         * assigned before any ON_PAUSE arrives.
         */
        override fun bindView(itemView: View) {
            lifecycleObserver = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                fun onPause() {
                    onCustomPause()
                }
            }
            tripleLayout = itemView.findViewById(R.id.tripleLayout)
            cover = itemView.findViewById(R.id.cover)
            pictureTag = itemView.findViewById(R.id.pictureTag)
            degree = itemView.findViewById(R.id.degree)
            dimFrame = itemView.findViewById(R.id.dimFrame)
            videoMask = itemView.findViewById(R.id.videoMask)
            setTopHolder = itemView.findViewById(R.id.setTopHolder)

        }
    }

    internal fun invokeCoverClick() {
        coverClick(this.position)
    }

    /**
     * Stamps shownAt after the event is sent; if buildFeedBundle returns null the event goes out
     * without extras.
     */
    private fun reportCardEnter(holder: ViewHolder) {
        EventReporter.reportAdvancedEvent(
            "WORK_CARD",
            "879145",
            FeedAnalytics.buildFeedBundle(feedItem, pageName)?.apply {
                feedItem.recInfo?.let {
                    this.putString("rec_info", it)
                }
            })
        holder.shownAt = System.currentTimeMillis()
    }

    private fun reportCardLeave(holder: ViewHolder) {
        EventReporter.reportAdvancedEvent(
            "WORK_CARD_LEAVE",
            "879144",
            FeedAnalytics.buildFeedBundle(feedItem, pageName)?.apply {
                // Milliseconds since the last enter, sent as a string.
                putString("stay_length", "${System.currentTimeMillis() - holder.shownAt}")
                feedItem.recInfo?.let {
                    this.putString("rec_info", it)
                }
                putInt("pos", position + 1)
            })
    }

    /**
     * Carries the same fields as reportCardLeave under a different event name.
     */
    private fun reportCardJump(holder: ViewHolder) {
        EventReporter.reportAdvancedEvent(
            "WORK_CARD_TO_LEAVE",
            "2481783",
            FeedAnalytics.buildFeedBundle(feedItem, pageName)?.apply {
                putString("stay_length", "${System.currentTimeMillis() - holder.shownAt}")
                feedItem.recInfo?.let {
                    this.putString("rec_info", it)
                }
                putInt("pos", position + 1)
            }
        )
    }


    override fun onVisibilityStateChanged(action: Int, holder: ViewHolder) {
        // fully visible impression
        if (action == 4) {
            exposedIds.add(feedItem.itemId)
            reportCardEnter(holder)
        }else if(action==1) {
            // invisible
            if (exposedIds.remove(feedItem.itemId) && holder.shownAt != 0L) {
                reportCardLeave(holder)
            }

        }
        // partially invisible
        if (action == 6 && exposedIds.contains(feedItem.itemId) && holder.shownAt != 0L) {
            reportCardJump(holder)
        }
    }
}
