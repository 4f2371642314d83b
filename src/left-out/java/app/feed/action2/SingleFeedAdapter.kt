/*
 * Renders one feed card in an Epoxy list. The header shows either the author or the first hashtag,
 * followed by the title with an optional featured marker, the count and publish-time texts, and an
 * inline player for video items. The model's bind copies per-item state into the holder and
 * registers start and reset callbacks with the shared play-count controller. After that,
 * visibility changes drive the show and leave analytics and tell the controller to start or stop.
 * The holder owns the player: attachPlaybackObserver binds media and progress, preparePlayer
 * prepares it and ties it to the page lifecycle, and holder.bindVideo removes that tie, reports a
 * play-leave event and releases the player, which unbind calls before clearing listeners.
 */
package app.feed.action2

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import app.base.VideoPlayCountController
import app.analytics.EventReporter
import app.feed.analytics.FeedAnalytics
import app.redux.AppStoreHolder
import app.interaction.action.HashTagFollowActionUpdate
import app.publish.state.AppState
import app.player.params.PlayerParams
import app.follow.model.HashTagFollowStatus
import app.detail.charge.VideoPlayerViewModel
import app.feed.listeners.CenteredImageSpan
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import app.service.bridge.Kanas
import com.kwai.kanas.page.PageRecord
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.player.LongVideoFeedVideoPlayer
import vita.ProviderOwner
import vita.vita
import timber.log.Timber

/**
 * Epoxy model for a single feed card; every lateinit property below must be assigned by the code
 * building the model before bind runs, or the first access throws
 * UninitializedPropertyAccessException.
 */
abstract class SingleFeedAdapter : EpoxyModelWithHolder<SingleFeedAdapter.SingleFeedHolder>() {

    lateinit var feedItem: Feed
    lateinit var lifeCycleOwner: LifecycleOwner
    lateinit var coverClick: (Int) -> Unit
    lateinit var profileClick: (Int) -> Unit
    var pageName: String? = null
    /**
     * Adapter position, zero-based; passed to the click callbacks and controller.start, and
     * reported as pos position + 1, so the first card reports 1.
     */
    var position = 0
    var pagePath: String? = null
    lateinit var videoPlayCountController: VideoPlayCountController
    /**
     * Item id of the video currently chosen to play, shared across cards; the lifecycle observers
     * compare it with feedItem.itemId to decide whether to resume playback or report a leave.
     */
    lateinit var currentShowVideo: MutableLiveData<String>
    /**
     * After a fully visible event it holds only this item's id, because it is cleared before
     * adding; membership gates the pause-time hide reports and autoplay in bindInfo.
     */
    var shownFeedIds: MutableSet<String> = mutableSetOf()


    /**
     * Copied into the holder and into every analytics bundle; stays empty when the caller never
     * sets it.
     */
    var tabClassId: String = ""
    var tabClassName: String = ""

    override fun bind(holder: SingleFeedHolder) {
        // The first callback receives the chosen id and sets currentShowVideo before preparing, so
        // the pause observer added by preparePlayer already sees this item as current. The play
        // order is bind media, prepare, play. The second callback resets the card through
        // holder.bindVideo, which reports a leave and releases the player.
        videoPlayCountController.register(feedItem.itemId, {
            // only start playing while the page is in the foreground
            if (lifeCycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED) {
                currentShowVideo.value = it
                holder.attachPlaybackObserver(lifeCycleOwner, holder.videoPlayer)
                holder.preparePlayer(lifeCycleOwner, holder.videoPlayer, tabClassId, tabClassName)
                holder.videoPlayer.play("slide")
            }
        }, {
            holder.bindVideo(lifeCycleOwner, holder.videoPlayer, tabClassId, tabClassName)
        })
        // Called by reportObserver on ON_PAUSE; it reports both hide events only when this item
        // was counted as shown, so off-screen cards stay silent when the page pauses.
        holder.onCustomPause = {
            if (shownFeedIds.contains(feedItem.itemId)) {
                reportHide(holder)
                reportAnyHide(holder)
            }
        }
        // Added here and removed in unbind; the pair must stay balanced, or a recycled holder
        // keeps reporting pauses.
        lifeCycleOwner.lifecycle.addObserver(holder.reportObserver)
        // Holder fields are assigned before bindVideo and bindInfo because the holder's player
        // methods read feedItem, progress and currentShowVideo.
        holder.feedItem = feedItem
        holder.tabId = tabClassId
        holder.tabName = tabClassName
        holder.currentShowVideo = currentShowVideo
        // A fresh LiveData on each bind means observers and values from a previously bound item do
        // not carry over.
        holder.progress = MutableLiveData()
        bindVideo(holder)
        bindInfo(holder)
        holder.eventState.observe(lifeCycleOwner, holder.eventStateObserver)
    }

    override fun unbind(holder: SingleFeedHolder) {
        // Uses the holder's feedItem, the item that was actually registered during bind.
        videoPlayCountController.unregister(holder.feedItem.itemId)
        lifeCycleOwner.lifecycle.removeObserver(holder.reportObserver)
        // Releases the player and, if it was not already released, reports the play-leave event
        // before the view is recycled.
        holder.bindVideo(lifeCycleOwner, holder.videoPlayer, tabClassId, tabClassName)
        holder.durationText.text = ""

        holder.eventState.removeObserver(holder.eventStateObserver)
        holder.feedLayout.setOnClickListener(null)
        holder.title.setOnClickListener(null)
        for (it in arrayOf(holder.authorAvatar, holder.authorNickName)) {
            it.setOnClickListener(null)
        }
    }

    /**
     * Fully visible resets the shown set and starts the stay timer through reportShow. Invisible
     * removes the id and sends the leave event, and the partly invisible state sends the separate
     * to-leave event. Only video items touch the controller: unfocused or invisible stops the
     * item, and focused starts it with this position.
     */
    override fun onVisibilityStateChanged(visibilityState: Int, holder: SingleFeedHolder) {
        // 4: fully visible, 1: invisible, 6: partly invisible, 3: unfocused, 2: focused
        if (visibilityState == 4) {
            shownFeedIds.clear()
            shownFeedIds.add(feedItem.itemId)
            reportShow(holder)
        } else if (visibilityState == 1) {
            shownFeedIds.remove(feedItem.itemId)
            reportAnyHide(holder)
        }
        if (visibilityState == 6) {
            reportHide(holder)
        }
        if (isVideoFeed()) {
            if (visibilityState == 3 || visibilityState == 1) {
                videoPlayCountController.stop(feedItem.itemId)
            }
            if (visibilityState == 2) {
                videoPlayCountController.start(feedItem.itemId, position)
            }
        }
    }

    /**
     * Sets the card click, releases any playback left from an earlier bind, and for video items
     * shows the player and binds its media. It autoplays only when the item is already in
     * shownFeedIds, for example when the card is rebound while it is on screen.
     */
    fun bindInfo(holder: SingleFeedHolder) {
        holder.feedLayout.setOnClickListener {
            dispatchCoverClick(holder)
        }

        holder.bindVideo(lifeCycleOwner, holder.videoPlayer, tabClassId, tabClassName)

        if (isVideoFeed()) {
            holder.videoPlayer.visibility = View.VISIBLE
            holder.attachPlaybackObserver(lifeCycleOwner, holder.videoPlayer)
            if (shownFeedIds.contains(holder.feedItem.itemId)) {
                holder.preparePlayer(lifeCycleOwner, holder.videoPlayer, tabClassId, tabClassName)
                holder.videoPlayer.play()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindVideo(holder: SingleFeedHolder) {
        val showGroup = feedItem.showGroup
        // A null or empty list yields a null tag name.
        val tagName = feedItem.hashTags?.getOrNull(0)?.name
        if (showGroup == 0) {
            // The placeholder is a tinted GradientDrawable. The same CenterCrop plus CircleCrop is
            // given both as the bitmap transform and as a WebpDrawableTransformation, so animated
            // WebP avatars are cropped the same way.
            Glide.with(holder.authorAvatar)
                .load(feedItem.author.avatar.url).placeholder(GradientDrawable().apply {
                    setColor(ContextCompat.getColor(holder.authorAvatar.context, 2131102133))
                    cornerRadius = holder.authorAvatar.context.b(16).toFloat()
                })
                .apply(RequestOptions().transform(CenterCrop(), CircleCrop()))
                .optionalTransform(
                    WebpDrawable::class.java,
                    WebpDrawableTransformation(MultiTransformation(CenterCrop(), CircleCrop()))
                )
                .into(holder.authorAvatar)
            arrayOf(holder.authorAvatar, holder.authorNickName).forEach {
                it.setOnClickListener { profileClick.invoke(position) }
            }

            // A separator follows the nickname because the publish time is shown after it.
            holder.authorNickName.text = "${feedItem.author.nickName} · "
        } else {
            // Hashtag avatars use rounded corners instead of a circle, with matching static and
            // WebP transforms.
            Glide.with(holder.authorAvatar)
                .load(feedItem.hashTags?.get(0)?.avatar?.url).placeholder(GradientDrawable().apply {
                    setColor(ContextCompat.getColor(holder.authorAvatar.context, 2131102133))
                    cornerRadius = holder.authorAvatar.context.b(8).toFloat()
                })
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(holder.authorAvatar.context.b(8))))
                .optionalTransform(
                    WebpDrawable::class.java,
                    WebpDrawableTransformation(MultiTransformation(CenterCrop(), RoundedCorners(holder.authorAvatar.context.b(8))))
                )
                .into(holder.authorAvatar)
            holder.authorNickName.text = feedItem.hashTags?.get(0)?.desc ?: ""
            arrayOf(holder.authorAvatar, holder.authorNickName).forEach {
                // tagName may be null when the hashtag list is null or empty; it is passed through
                // unchanged.
                it.setOnClickListener(TopicClickListener(this, tagName))
            }

            // The follow status comes from the store's map keyed by hashtag name. If there is no
            // entry, the default is 1 on every page path except the follow feed path, where it is
            // 0. The update is dispatched even when the status was read from the map.
            val hashTag = feedItem.hashTags?.get(0)?.name ?: ""
            val followInfo = (AppStoreHolder.get().state as AppState).hashTagFollowState?.followStatusMap?.get(hashTag)
                ?: HashTagFollowStatus(if (pagePath != "/app/main/content/feed/follow") 1 else 0)
            AppStoreHolder.get().dispatch(HashTagFollowActionUpdate(hashTag, followInfo))
        }

        val lp = holder.textInfoHolder.layoutParams as ConstraintLayout.LayoutParams
        // Newlines are removed after trimming, so " a\nb " becomes "ab"; a null title leaves desc
        // null, and it is treated as empty below.
        val desc = feedItem.title?.trim()?.replace("\n", "", false)
        val isFeatured = feedItem.eliteStatus == 1
        val elite = if (isFeatured) holder.title.context.getString(R.string.feed_elite) else ""
        val content = elite + (desc ?: "")
        // With no text the title is hidden and the text block gets 21.5 margins on top and bottom;
        // otherwise it gets 12 margins.
        if (content.isBlank()) {
            holder.title.visibility = View.GONE
            lp.topMargin = holder.textInfoHolder.context.a(21.5f)
            lp.bottomMargin = holder.textInfoHolder.context.a(21.5f)
        } else {
            val stringSpannable = SpannableString(content)
            if (isFeatured) {
                val eliteIcon = ContextCompat.getDrawable(holder.title.context, 2131231983)
                eliteIcon?.let {
                    it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                    val stringSpan = CenteredImageSpan(it)
                    // The icon span covers the first character of the content, which for featured
                    // items is the start of the featured prefix.
                    stringSpannable.setSpan(stringSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (elite.isNotEmpty()) {
                    // The appearance span covers exactly the prefix range 0 until elite.length, so
                    // the description keeps the default style.
                    val textAppearanceSpan =
                        TextAppearanceSpan(holder.title.context, 2131887111)
                    stringSpannable.setSpan(
                        textAppearanceSpan,
                        0,
                        elite.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            holder.title.setOnClickListener {
                dispatchCoverClick(holder)
            }
            holder.title.visibility = View.VISIBLE
            lp.topMargin = holder.textInfoHolder.context.a(12f)
            lp.bottomMargin = holder.textInfoHolder.context.a(12f)
            holder.title.text = stringSpannable
        }
        holder.descCharge.text = "${feedItem.replyCount}次观看"
        holder.durationText.text = feedItem.publishTimeDesc
    }

    /**
     * If buildFeedBundle returns null, the extras are skipped and null args are reported.
     * startTime is set after the event is sent, and later hide events measure stay_length from it:
     * a show at 10000 ms and a hide at 13500 ms give "3500".
     */
    fun reportShow(holder: SingleFeedHolder) {
        val args = FeedAnalytics.buildFeedBundle(feedItem, pageName)
        args?.let {
            it.putString("tab_class_id", tabClassId)
            it.putString("tab_class_name", tabClassName)
            it.putString("rec_info", feedItem.recInfo)
        }

        EventReporter.reportAdvancedEvent("WORK_CARD", "879145", args)
        holder.startTime = System.currentTimeMillis()

        Timber.tag("feed single show ${feedItem.title}")
    }

    /**
     * Sent when the card becomes invisible or when the page pauses while the card is shown.
     */
    private fun reportAnyHide(holder: SingleFeedHolder) {
        val args = FeedAnalytics.buildFeedBundle(feedItem, pageName)
        args?.let {
            it.putString("stay_length", (System.currentTimeMillis() - holder.startTime).toString())
            it.putInt("pos", position + 1) // 上报位置
            //上报tab_class_id、tab_class_name
            it.putString("tab_class_id", tabClassId)
            it.putString("tab_class_name", tabClassName)
            it.putString("rec_info", feedItem.recInfo)
        }
        EventReporter.reportAdvancedEvent("WORK_CARD_LEAVE", "879144", args)
        Timber.tag("feed single hide ${feedItem.title}")
    }

    /**
     * Sent when the card becomes partly invisible or when the page pauses while the card is shown;
     * its bundle matches reportAnyHide apart from the event name.
     */
    private fun reportHide(holder: SingleFeedHolder) {
        val args = FeedAnalytics.buildFeedBundle(feedItem, pageName)
        args?.let {
            it.putString("stay_length", (System.currentTimeMillis() - holder.startTime).toString())
            it.putInt("pos", position + 1) // 上报位置
            //上报tab_class_id、tab_class_name
            it.putString("tab_class_id", tabClassId)
            it.putString("tab_class_name", tabClassName)
            it.putString("rec_info", feedItem.recInfo)
        }

        EventReporter.reportAdvancedEvent("WORK_CARD_TO_LEAVE", "2481783", args)
        Timber.tag("feed single any hide ${feedItem.title}")
    }

    /**
     * For video items, hands the item id and current progress (0 before any value is observed) to
     * the shared view model; attachPlaybackObserver later compares viewModel.lastFeedId and reads
     * viewModel.progress to seek back. The click callback runs afterwards.
     */
    private fun dispatchCoverClick(holder: SingleFeedHolder) {
        val viewModel = holder.viewModel
        if (isVideoFeed()) {
            viewModel.setVideoItem(feedItem.itemId, holder.progress.value ?: 0)
        }
        coverClick.invoke(position)
    }

    /**
     * Content type 2 marks video items; it gates all player setup, autoplay and controller start
     * and stop.
     */
    fun isVideoFeed() = feedItem.contentType == 2

    /**
     * Views are found once in bindView; the per-item fields are reassigned by the model on every
     * bind.
     */
    class SingleFeedHolder : EpoxyHolder() {
        lateinit var tabId: String
        lateinit var tabName: String
        lateinit var feedItem: Feed
        lateinit var progress: MutableLiveData<Int>
        lateinit var reportObserver: LifecycleObserver
        lateinit var onCustomPause: () -> Unit
        var startTime = 0L
        lateinit var currentShowVideo: MutableLiveData<String>
        lateinit var feedLayout: ViewGroup
        lateinit var authorAvatar: AppCompatImageView
        lateinit var authorNickName: AppCompatTextView
        lateinit var title: AppCompatTextView
        lateinit var descCharge: AppCompatTextView
        lateinit var videoPlayer: LongVideoFeedVideoPlayer
        /**
         * Non-null only from the first preparePlayer until holder.bindVideo; the null check stops
         * duplicate lifecycle observers from being added.
         */
        private var videoLifecycleObserver: LifecycleObserver? = null
        /**
         * Lazy, so the same instance is reused and the removeObserver call in
         * attachPlaybackObserver can match it.
         */
        private val progressObserver by lazy { ProgressObserver(this) }
        lateinit var eventStateObserver: Observer<Int>
        lateinit var durationText: AppCompatTextView
        lateinit var textInfoHolder: LinearLayout
        lateinit var profileInfo: ConstraintLayout

        val viewModel: VideoPlayerViewModel

        /**
         * The when covers each ProviderOwner subtype of the builder's owner and takes the
         * VideoPlayerViewModel from the matching provider.
         */
        init {
            // resolve the view model through the provider that matches the owner scope
            val vitaBuilder = vita.withOwner(ProviderOwner.Global)
            viewModel = when (val owner = vitaBuilder.owner) {
                is ProviderOwner.Single -> owner.vita.createSingleProvider(owner.storeOwner, null)
                    .get(VideoPlayerViewModel::class.java)
                is ProviderOwner.Multiple -> owner.vita.createMultipleProvider(
                    VideoPlayerViewModel::class.java, owner.storeOwner, null
                ).get(VideoPlayerViewModel::class.java)
                is ProviderOwner.Global -> owner.vita.createGlobalProvider(null)
                    .get(VideoPlayerViewModel::class.java)
            }
        }

        /**
         * Starts at 0; it is passed to the player through PlayerParams and observed with
         * eventStateObserver during bind.
         */
        val eventState = MutableLiveData(0)

        /**
         * Media is bound only while the player is uninitialized. The cover falls back from the
         * first cover to the first image, and the first media entry must have a non-null video, or
         * the !! throws. This method can run from bindInfo, the controller callback and onResume,
         * so the progress observer is removed before it is added again to avoid stacking.
         */
        fun attachPlaybackObserver(
            lifeCycleOwner: LifecycleOwner,
            feedVideoPlayer: LongVideoFeedVideoPlayer
        ) {
            if (!feedVideoPlayer.initialized) {
                val cover = feedItem.covers?.get(0) ?: feedItem.images[0]
                val video = feedItem.mediaList[0].video!!
                feedVideoPlayer.bindMedia(
                    cover,
                    video,
                    PlayerParams(progress = progress, eventState = eventState, autoPlay = false),
                    lifeCycleOwner
                )
            }
            // restore the progress kept for the last opened feed
            if (feedItem.itemId == viewModel.lastFeedId) {
                progress.value = viewModel.progress
                feedVideoPlayer.seekTo(viewModel.progress)
            }
            progress.removeObserver(progressObserver)
            progress.observe(lifeCycleOwner, progressObserver)
        }

        /**
         * Preparation happens only while the player is unprepared, and the lifecycle observer is
         * created at most once until bindVideo clears it. On resume the observer re-binds and
         * re-prepares, then plays only if this item is the current video. On pause it reports a
         * leave only for the current, unreleased player, then pauses.
         */
        fun preparePlayer(owner: LifecycleOwner, player: LongVideoFeedVideoPlayer, tabId: String, tabName: String) {
            if (!player.prepared) {
                player.prepare("single_long_video", false, feedItem.itemId)
                if (videoLifecycleObserver == null) {
                    videoLifecycleObserver = object : LifecycleObserver {
                        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                        fun onResume() {
                            attachPlaybackObserver(owner, player)
                            preparePlayer(owner, player, tabId, tabName)
                            if (currentShowVideo.value == feedItem.itemId) {
                                player.play()
                            }
                        }

                        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                        fun onPause() {
                            if (currentShowVideo.value == feedItem.itemId) {
                                val playLength =
                                    videoPlayer.currentPosition + videoPlayer.playCnt * videoPlayer.duration
                                if (!player.isReleased()) {
                                    reportPlayLeave(playLength, player.playDuration, tabId, tabName)
                                }
                            }
                            player.pause()
                        }
                    }
                    owner.lifecycle.addObserver(videoLifecycleObserver!!)
                }
            }
        }

        /**
         * The lifecycle observer is removed first so later resume or pause events do not act on
         * the released player. A second call skips the report because isReleased is then true.
         */
        fun bindVideo(owner: LifecycleOwner, videoPlayer: LongVideoFeedVideoPlayer, tabId: String, tabName: String) {
            videoLifecycleObserver?.let { owner.lifecycle.removeObserver(it) }
            videoLifecycleObserver = null
            videoPlayer.pause()
            val playLength = videoPlayer.currentPosition + videoPlayer.playCnt * videoPlayer.duration
            if (!videoPlayer.isReleased()) {
                reportPlayLeave(playLength, videoPlayer.playDuration, tabId, tabName)
            }
            videoPlayer.release()
        }

        /**
         * Always sends the play-leave event with the length, duration and loop count. The ended
         * event needs a recognised page name, a non-zero length and a length of at least the
         * duration; for example, length 60000 against duration 60000 on HASHTAG sends it with that
         * page's id.
         */
        private fun reportPlayLeave(playLength: Long, playDuration: Long, tabId: String, tabName: String) {
            val args = FeedAnalytics.buildFeedBundle(feedItem)
            args?.let {
                it.putString("play_place", "single")
                it.putLong("play_length", playLength)
                it.putLong("play_duration", playDuration)
                it.putLong("video_length", videoPlayer.duration)
                it.putInt("play_cnt", videoPlayer.playCnt)
                it.putString("tab_class_id", tabId)
                it.putString("tab_class_name", tabName)
            }
            EventReporter.reportPlayEvent("V_PLAY_LEAVE", "2135750", args)
            val pageRecord: PageRecord? = Kanas.get().k()
            val endedTaskId = when (pageRecord?.name) {
                "MY_PROFILE" -> "2496487"
                "USER_PROFILE" -> "2496488"
                "HASHTAG" -> "2496489"
                "FOLLOW" -> "2496486"
                else -> ""
            }
            // the video counts as watched to the end once the play length reaches its duration
            if (playLength != 0L && playLength >= videoPlayer.duration && endedTaskId != "") {
                EventReporter.reportPlayEvent("PLAY_WORK_ENDED", endedTaskId, FeedAnalytics.buildFeedBundle(feedItem))
            }
        }

        /**
         * Runs once per inflated view. reportObserver delegates to onCustomPause, which bind
         * reassigns before adding the observer, so the same observer reports for whichever item is
         * currently bound.
         */
        override fun bindView(itemView: View) {
            reportObserver = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                fun onPause() {
                    onCustomPause.invoke()
                }
            }
            eventStateObserver = EventStateObserver(this)
            feedLayout = itemView.findViewById(R.id.feedLayout)
            authorAvatar = itemView.findViewById(R.id.authorAvatar)
            authorNickName = itemView.findViewById(R.id.authorNickName)
            title = itemView.findViewById(R.id.title)
            descCharge = itemView.findViewById(R.id.descCharge)
            videoPlayer = itemView.findViewById(R.id.videoPlayer)
            durationText = itemView.findViewById(R.id.durationText)
            textInfoHolder = itemView.findViewById(R.id.textInfoHolder)
            profileInfo = itemView.findViewById(R.id.profileInfo)
        }
    }
}
