/*
 * Renders one feed card as an Epoxy model and shows either a video player or an image card, picked
 * by the feed's media type. bind copies the model's state into the holder, then fills the author
 * row, the action buttons and the media area. The holder owns the video player's lifecycle: it
 * registers an observer on the lifecycle owner, saves the play position to a shared
 * DetailStateViewModel on pause and rebinds on resume. Visibility callbacks set and clear the
 * shared visibleItemId so only the visible video item plays, and they log enter and leave
 * analytics events with the time the card stayed visible.
 */
package com.zensarel.hlg.ui.main.content.feed.single

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider

import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.kwai.yoda.R
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.model.media.FeedMediaInfo
import com.zensarel.hlg.model.media.ImageInfo
import com.zensarel.hlg.ui.components.feed.CollectImageView
import com.zensarel.hlg.ui.components.feed.CommentImageView
import com.zensarel.hlg.ui.components.feed.LikeImageView
import com.zensarel.hlg.ui.components.feed.MultiCardView
import com.zensarel.hlg.ui.components.player.FeedVideoPlayer
import com.zensarel.hlg.ui.hashtag.HashTagActivity

import app.feed.analytics.FeedAnalytics as FeedBundleBuilder
import app.stats.AnalyticsTracker
import app.detail.pager.DetailStateViewModel
import app.feed.listeners.CenteredImageSpan


import timber.log.Timber
import org.jetbrains.anko.dip

/**
 * 视频单独处理
 */
abstract class SingleFeedViewHolder : EpoxyModelWithHolder<SingleFeedViewHolder.ViewHolder>() {
    /**
     * feedItem and the lateinit callbacks must be set before bind runs, or reading them throws;
     * visibleItemId is shared between cards and holds the itemId of the playing video, or "" once
     * that card leaves.
     */
    lateinit var feedItem:Feed
    lateinit var commentClick: () -> Unit
    lateinit var shareClick: View.OnClickListener
    lateinit var moreClick: View.OnClickListener
    lateinit var coverClick: () -> Unit
    lateinit var profileClick: () -> Unit
    lateinit var visibleItemId: MutableLiveData<String>
    /**
     * When lifecycleOwner is null, bindPlayer neither binds the player nor registers the lifecycle
     * observer.
     */
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * channelId goes unchanged to the like and collect views and to every analytics bundle;
     * hashTagVisible decides whether the first hashtag is put in front of the title.
     */
    var channelId = "0"
    var hashTagVisible = true

    /**
     * The holder gets fresh progress and mute LiveData on each bind, with mute starting as true,
     * before bindMedia runs; bindPlayer hands these objects to the player, so a recycled holder
     * never keeps the last item's progress.
     */
    override fun bind(holder: ViewHolder) {
        holder.feedItem = feedItem
        holder.lifecycleOwner = lifecycleOwner
        holder.visibleItemId = visibleItemId
        holder.progress = MutableLiveData()
        holder.singleFeedMute = MutableLiveData(true)
        bindAuthor(holder)
        bindActions(holder)
        bindMedia(holder)
    }

    /**
     * The earlier player and its lifecycle observer are released before either branch runs, so a
     * recycled holder can't keep playing or observing for the item it showed before.
     */
    fun bindMedia(holder: ViewHolder) {
        holder.feedLayout.setOnClickListener { coverClick() }
        holder.release(holder.videoPlayer)
        if (isVideoFeed()) {
            holder.multiCard.isGone = true
            holder.videoPlayer.isVisible = true
            Timber.d("video single bind ${feedItem.title} ${visibleItemId.value} ${hashCode()}")
            holder.bindPlayer(holder.videoPlayer)
            // Clearing the image list keeps a recycled holder from holding images from an earlier
            // image item while it shows video.
            holder.multiCard.setMediaInfoList(emptyList())
        } else {
            holder.multiCard.isVisible = true
            holder.videoPlayer.isGone = true
            holder.multiCard.setMediaInfoList(feedItem.cover)
        }
    }

    /**
     * Only itemMedia 2 counts as video; any other value takes the image-card path.
     */
    fun isVideoFeed() = feedItem.itemMedia == 2

    /**
     * Each action view gets the feed and channelId directly; unbind passes null back to these same
     * views to detach them.
     */
    fun bindActions(holder: ViewHolder) {
        holder.diggContainer.bindFeed(feedItem, channelId)
        holder.collectContainer.setItemId(feedItem, channelId)
        holder.more.setOnClickListener(moreClick)
        holder.commentContainer.bindComment(feedItem.itemId, commentClick)
        holder.shareContainer.setOnClickListener(shareClick)
    }

    /**
     * Undoes everything bind set up: it releases the player, clears the media and the action
     * views, resets mute to true, drops the lifecycle owner and removes every click listener that
     * bind set.
     */
    override fun unbind(holder: ViewHolder) {
        Timber.d("video single unbind ${feedItem.title} ${visibleItemId.value}")
        holder.release(holder.videoPlayer)
        holder.multiCard.setMediaInfoList(emptyList())
        holder.diggContainer.bindFeed(null)
        holder.commentContainer.bindComment(null, {})
        holder.collectContainer.setItemId(null)
        holder.singleFeedMute.value = true
        holder.lifecycleOwner = null
        holder.authorAvatar.setOnClickListener(null)
        holder.authorNickName.setOnClickListener(null)
        holder.more.setOnClickListener(null)
        holder.shareContainer.setOnClickListener(null)
        holder.feedLayout.setOnClickListener(null)
        holder.title.setOnClickListener(null)
        // The hashtag ClickableSpan captures this model's feedItem, so any clickable spans are
        // stripped from the title text as it now stands.
        val title = holder.title.text
        if (title is SpannableString) {

            title.getSpans(0, title.length, ClickableSpan::class.java).forEach {
                title.removeSpan(it)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindAuthor(holder: ViewHolder) {
        // The placeholder is a 16dp-radius rectangle in the shimmer color; CenterCrop followed by
        // CircleCrop is used for static images and again, through WebpDrawableTransformation, for
        // animated WebP avatars.
        Glide.with(holder.authorAvatar)
            .load(feedItem.author.avatar.url)
            .placeholder(
                GradientDrawable().apply {
                    setColor(getColor(holder.authorAvatar.context, R.color.shimmerBackground))
                    cornerRadius = holder.authorAvatar.context.dip(16).toFloat()
                }
            )
            .apply(RequestOptions().transform(CenterCrop(), CircleCrop()))
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(
                    MultiTransformation(
                        CenterCrop(),
                        CircleCrop()
                    )
                )
            )
            .into(holder.authorAvatar)
        holder.authorAvatar.setOnClickListener {
            profileClick()
        }
        holder.authorNickName.setOnClickListener {
            profileClick()
        }
        // The tag text is set even when empty, and its view is hidden when the tag is null or
        // empty.
        holder.authorNickName.text = feedItem.author.nickName
        holder.authorTag.text = feedItem.author.tag
        val tag = feedItem.author.tag
        holder.authorTag.isGone = tag.isNullOrEmpty()
        // title
        val desc = feedItem.title?.trim()?.replace("\n", "")
        // Only the first hashtag is shown; an empty list shows none. The "\r\r" separates the
        // hashtag from the description.
        var tagTitle = if (hashTagVisible) {
            // The hashtag name is formatted through R.string.topic_name, and "\r\r" is appended to
            // the result.
            feedItem.hashTags?.getOrNull(0)?.hashtagName?.let {
                holder.title.context.getString(
                    R.string.topic_name,
                    it
                ) + "\r\r"
            }
        } else {
            null
        }
        val hashTagId = feedItem.hashTags?.getOrNull(0)?.hashtagId
        val hasElite = feedItem.eliteStatus == 1
        val eliteTag = if (hasElite) holder.title.context.getString(R.string.feed_elite) else ""
        // The title is built as eliteTag + hashtag text + description. For example, with an elite
        // tag of length 2 and a hashtag text of length 6, the hashtag covers offsets 2 to 8 and
        // the description starts at 8.
        val title = "$eliteTag${tagTitle ?: ""}${desc ?: ""}"
        // A title that is blank once the parts are joined hides the view, and no spans or click
        // listener are set in that case.
        if (title.isBlank()){
            holder.title.isGone = true
        } else {
            val content = SpannableString(title)
            //elite
            if (hasElite) {
                //spannable start
                getDrawable(holder.title.context, R.drawable.ic_elite_tag_red)?.let { drawable ->
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    // The drawable is placed over offset 0 to 1, so it replaces the first
                    // character of the title, which is the first character of eliteTag.
                    val imageSpan = CenteredImageSpan(drawable)
                    content.setSpan(
                        imageSpan,
                        0,
                        "#".length,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // TextAppearanceSpan styles the whole elite prefix with R.style.hot_elite.
                if (eliteTag.isNotEmpty()) {
                    content.setSpan(
                        TextAppearanceSpan(holder.title.context, R.style.hot_elite),
                        0,
                        eliteTag.length,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            //hashTag
            if (tagTitle != null) {
                // The color span and the click span use the same range: they start after the elite
                // prefix and run through the "\r\r" separator.
                content.setSpan(
                    ForegroundColorSpan(
                        getColor(
                            holder.title.context,
                            R.color.hashtagColor
                        )
                    ), eliteTag.length, tagTitle.length + eliteTag.length, SPAN_EXCLUSIVE_EXCLUSIVE
                )
                //no click effect
                val hashTag = object : ClickableSpan() {
                    // Nothing happens on a tap when the first hashtag has no id.
                    override fun onClick(widget: View) {
                        hashTagId?.let {
                            HashTagActivity.navigate(
                                it,
                                feedItem.hashTags?.get(0)?.hashtagName
                            )
                        }
                    }

                    // Only underlining is turned off; the ForegroundColorSpan set earlier still
                    // sets the text color.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }
                content.setSpan(hashTag, eliteTag.length, tagTitle.length+ eliteTag.length, SPAN_EXCLUSIVE_EXCLUSIVE)

                // LinkMovementMethod lets the ClickableSpan get taps; the highlight color parses
                // to full transparency, so a tapped hashtag shows no selection tint.
                holder.title.movementMethod = LinkMovementMethod.getInstance()
                holder.title.highlightColor = android.graphics.Color.parseColor("#00FFFFFF")
                holder.title.setOnClickListener {
                    // coverClick runs only when the TextView reports no selection at either end
                    // (-1), so a tap that the link movement method has turned into a selection
                    // doesn't also open the cover.
                    if (holder.title.selectionStart == -1 && holder.title.selectionEnd == -1) {
                        coverClick()
                    }
                }
            } else {
                holder.title.setOnClickListener {
                    coverClick()
                }
            }
            holder.title.isVisible = true
            holder.title.text = content
        }

        // desc
        holder.desc.text =
            "${feedItem.browserCount}${holder.desc.context.resources.getString(R.string.browsed)} · ${feedItem.degree}${
                holder.desc.context.resources.getString(R.string.persons)
            }"
        // bindActions sets this same listener again, so the more button has it whichever runs
        // first.
        holder.more.setOnClickListener(moreClick)
    }


    /**
     * Only states 2 and 3 are handled and every other state is ignored. Image items skip the
     * player steps but are still tracked.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, holder: ViewHolder) {
        if (visibilityState == 2) {
            if (isVideoFeed()) {
                Timber.d("video single visible ${feedItem.title} ${visibleItemId.value}")
                // Making this item the shared visible one before binding means that a later
                // lifecycle pause saves this player's position and a resume plays it.
                visibleItemId.value = feedItem.itemId

                holder.bindPlayer(holder.videoPlayer)
                holder.videoPlayer.play()
            }
            AnalyticsTracker.trackEvent("WORK_CARD",
                FeedBundleBuilder.buildFeedBundle(
                feedItem,
                channelId
            ))
            // The start time is kept on the holder so the leave event can work out stay_length;
            // for example, visible at 1000 and leaving at 4500 gives "3500" milliseconds.
            holder.visibleStartTime = System.currentTimeMillis()
        } else if (visibilityState == 3) {
            if (isVideoFeed()) {
                Timber.d("video single invisible ${feedItem.title} ${visibleItemId.value}")
                // visibleItemId is cleared only if it still names this item, so a card that became
                // visible first and already took the slot keeps it.
                if (visibleItemId.value == feedItem.itemId) {

                    visibleItemId.value = ""
                }
                holder.release(holder.videoPlayer)
            }
            AnalyticsTracker.trackEvent("WORK_CARD_LEAVE",
                FeedBundleBuilder.buildFeedBundle(
                feedItem,
                channelId)?.apply {
                    putString("stay_length",(System.currentTimeMillis()-holder.visibleStartTime).toString())
            })
        }
    }

    /**
     * Holds the views and the per-binding state. feedItem, visibleItemId, progress and
     * singleFeedMute must be set by bind before release or bindPlayer runs, because both read
     * them.
     */
    class ViewHolder : EpoxyHolder() {

    lateinit var feedItem: Feed
    var lifecycleOwner: LifecycleOwner? = null
    lateinit var visibleItemId : MutableLiveData<String>
    /**
     * lifecycleObserver is non-null exactly while an observer created by bindPlayer is waiting to
     * be removed; release sets it back to null.
     */
    var lifecycleObserver: LifecycleObserver? = null
    lateinit var progress:MutableLiveData<Int>
        lateinit var singleFeedMute:MutableLiveData<Boolean>

        lateinit var feedLayout: ViewGroup
        lateinit var authorAvatar: AppCompatImageView
        lateinit var authorNickName: AppCompatTextView
        lateinit var authorTag: AppCompatTextView
        lateinit var more: AppCompatImageView
        lateinit var title: AppCompatTextView
        lateinit var desc: AppCompatTextView
        lateinit var diggContainer: LikeImageView
        lateinit var commentContainer: CommentImageView
        lateinit var collectContainer: CollectImageView
        lateinit var shareContainer: LinearLayout
        lateinit var multiCard: MultiCardView
        lateinit var videoPlayer: FeedVideoPlayer
        /**
         * This runs once when the holder is built: a chain of calls gives an owner, and its type
         * picks one of three lookups of DetailStateViewModel. Any other owner type throws.
         */
        val viewModel = g.c.a.b.a(this).a(g.c.a.e.b.a).let {
            when (val owner = it.a()) {
                is g.c.a.e.a -> g.c.a.b.a(owner).a(
                    DetailStateViewModel::class.java,
                    owner.a(),
                    null
                )[DetailStateViewModel::class.java]

                is g.c.a.e.c -> g.c.a.b.a(owner).a(
                    owner.a(),
                    null
                )[DetailStateViewModel::class.java]

                is g.c.a.e.b -> g.c.a.b.a(owner).a(
                    null as ViewModelProvider.Factory?
                )[DetailStateViewModel::class.java]

                else -> throw NoWhenBranchMatchedException()
            }

        }
        /**
         * visibleStartTime is 0 until state 2 has been seen, so a leave event before any visible
         * event measures from 0.
         */
        var visibleStartTime = 0L



        /**
         * The observer is removed before the player is paused and released, so no lifecycle
         * callback can act on a player that is being released.
         */
        fun release(videoPlayer: FeedVideoPlayer) {
            Timber.d("video single release removeob ${feedItem.title} ${visibleItemId.value}")
            lifecycleObserver?.let {
                lifecycleOwner?.lifecycle?.removeObserver(it)
            }
            lifecycleObserver = null
            videoPlayer.pause()
            videoPlayer.release()
        }

        /**
         * The early return means binding twice does nothing. A saved position is restored only
         * when the view model's itemId matches this item.
         */
        fun bindPlayer(player: FeedVideoPlayer) {
            if (player.initialized) return
            if (feedItem.itemId == viewModel.itemId){
                progress.value = viewModel.position
            }
            //播放器
            lifecycleOwner?.let {
                // A static cover is preferred over the first cover image. The first media entry
                // must exist and carry videoInfo, or this throws.
                player.bind(
                    feedItem.staticCover?.get(0) ?: feedItem.cover[0],
                    feedItem.mediaInfoList[0].videoInfo!!,
                    it,
                    singleFeedMute,
                    MutableLiveData(),
                    progress,
                    MutableLiveData()
                )
            }
            // The player is bound again on resume, but only one observer is ever registered per
            // binding; release sets the field back to null so that the next bind can add a new
            // one.
            if (lifecycleObserver != null) return
            lifecycleObserver = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    lifecycleOwner?.lifecycle?.removeObserver(this)
                    lifecycleOwner = null
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                fun onPause() {
                    Timber.d("video single onpause ${feedItem.title} ${visibleItemId.value}")
                    if (visibleItemId.value == feedItem.itemId){
                        // Only the item marked visible saves its position, using 0 when the vod
                        // player or its position is null; bindPlayer reads that position back into
                        // progress.
                        viewModel.setItem(feedItem.itemId,player.ksVodPlayer?.currentPosition?.toInt() ?: 0)
                    }
                    player.pause()
                    player.release()
                    // Mute is forced back to true on both pause and resume.
                    singleFeedMute.value = true
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    Timber.d("video single onresume ${feedItem.title} ${visibleItemId.value}")

                    // The player was released on pause, so it is bound again before play is tried.
                    bindPlayer(player)
                    if (visibleItemId.value == feedItem.itemId) {
                        player.play()
                    }
                    singleFeedMute.value = true
                }
            }
            Timber.d("video single init add ob ${feedItem.title} ${visibleItemId.value}")
            lifecycleOwner?.lifecycle?.addObserver(lifecycleObserver!!)
        }

        /**
         * Epoxy calls this when the holder is created, before bind, so every lateinit view field
         * here is set before the model uses it.
         */
        override fun bindView(itemView: View) {
            itemView.findViewById<ViewGroup>(R.id.userLayout)
            feedLayout = itemView.findViewById(R.id.feedLayout)
            authorAvatar = itemView.findViewById(R.id.authorAvatar)
            more = itemView.findViewById(R.id.more)
            authorNickName = itemView.findViewById(R.id.authorNickName)
            authorTag = itemView.findViewById(R.id.authorTag)
            title = itemView.findViewById(R.id.title)
            desc = itemView.findViewById(R.id.desc)
            diggContainer = itemView.findViewById(R.id.diggContainer)
            commentContainer = itemView.findViewById(R.id.commentContainer)
            collectContainer = itemView.findViewById(R.id.collectContainer)
            shareContainer = itemView.findViewById(R.id.shareContainer)
            multiCard = itemView.findViewById(R.id.multiCard)
            videoPlayer = itemView.findViewById(R.id.videoPlayer)
        }
    }
}
