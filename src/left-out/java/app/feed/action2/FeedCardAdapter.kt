/*
 * Binds one feed card in an Epoxy list: an author or group header, the title, the action row, and
 * either a multi-image card or an inline video player. It also reports exposure, leave and
 * playback events. bind fills the holder through bindAuthor, bindActions and bindMedia, registers
 * two observers, and unbind removes them again. onVisibilityStateChanged turns payload codes into
 * playback and reporting calls. It shares playedFeedIds and currentShowVideo with the pause
 * observers. The ViewHolder owns the player: bindPlayer initializes it and restores a stored
 * position, attachPlayer prepares it and registers a resume/pause observer, and releasePlayer
 * undoes that and reports how long it played.
 */
package app.feed.action2

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.model.media.FeedMediaInfo
import com.zensarel.hlg.model.media.ImageInfo
import com.zensarel.hlg.ui.components.FollowButton
import com.zensarel.hlg.ui.components.HashTagFollowButton
import com.zensarel.hlg.ui.components.feed.CollectImageView
import com.zensarel.hlg.ui.components.feed.FeedDescComment
import com.zensarel.hlg.ui.components.feed.FeedDescLike
import com.zensarel.hlg.ui.components.feed.LikeImageView
import com.zensarel.hlg.ui.components.feed.MultiCardView
import com.zensarel.hlg.ui.components.player.FeedVideoPlayer
import com.velbeno.gifshow.base.dip2px

import app.common.DisplayUtils
import app.analytics.EventReporter
import app.feed.analytics.FeedAnalytics
import app.common.ServerConfig
import app.redux.AppStoreHolder
import app.publish.state.AppState
import app.follow.model.HashTagFollowStatus
import app.interaction.action.HashTagFollowActionUpdate
import app.feed.listeners.CenteredImageSpan
import app.detail.charge.VideoPlayerViewModel
import app.player.params.PlayerParams
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import app.service.bridge.C
import org.jetbrains.anko.dip

import kotlin.NoWhenBranchMatchedException
import timber.log.Timber

/**
 * Every lateinit property below (feedItem, the click callbacks, lifeCycleOwner, currentShowVideo)
 * must be assigned before bind runs; reading one earlier throws
 * UninitializedPropertyAccessException.
 */
@Suppress("UNCHECKED_CAST")
abstract class FeedCardAdapter(
) : EpoxyModelWithHolder<FeedCardAdapter.ViewHolder>() {

    /**
     * Caches the card's views once in bindView and carries per-holder playback state (progress,
     * eventLiveData, playerObserver, startTime). A recycled holder is rebound to other feeds, so
     * feedItem and the callbacks are reassigned on every bind.
     */
    class ViewHolder : EpoxyHolder() {

        /**
         * Non-null only between registration in attachPlayer and removal in releasePlayer; the
         * null check in attachPlayer keeps at most one such observer registered per holder.
         */
        var playerObserver: LifecycleObserver? = null

        /**
         * bind replaces this with a fresh MutableLiveData each time, so a new feed does not start
         * with the previous feed's value. It is handed to the player through PlayerParams and read
         * by onCoverClick.
         */
        lateinit var progress: MutableLiveData<Int>

        /**
         * Resolved once, when the holder is constructed. The `when` picks how the provider is
         * built from the runtime type of the owner it finds, and any other type throws
         * NoWhenBranchMatchedException. onCoverClick writes an itemId and progress into this view
         * model, and bindPlayer reads them back to seek.
         */
        val viewModel: VideoPlayerViewModel = run {
            val vitaOwner = g.e.a.b_2.a(this).a(g.e.a.f_2.b_2.a)
            when (val owner = vitaOwner.a()) {
                is g.e.a.f_2.c_2 -> g.e.a.b_2.a(owner).a(owner.a(), null)
                is g.e.a.f_2.a_2 -> g.e.a.b_2.a(owner).a(VideoPlayerViewModel::class.java, owner.a(), null)
                is g.e.a.f_2.b_2 -> g.e.a.b_2.a(owner).a(null as ViewModelProvider.Factory?)
                else -> throw NoWhenBranchMatchedException()
            }.get(VideoPlayerViewModel::class.java)
        }

        /**
         * Starts at 0 and is passed to the player in PlayerParams. eventStateObserver watches it
         * only between bind and unbind.
         */
        val eventLiveData = MutableLiveData(0)
        /**
         * Created once in bindView, so the instance that bind observes with is the same one that
         * unbind removes.
         */
        lateinit var eventStateObserver: Observer<Int>

        // 用户作者的容器
        lateinit var userLayout: ViewGroup
        /**
         * Takes the whole-card click listener in bindMedia; unbind clears it.
         */
        lateinit var feedLayout: ViewGroup

        /**
         * Shown only for personal feeds whose author certificate status is 1, and never on the
         * published-works profile page.
         */
        lateinit var verifiedPersonal: View
        lateinit var authorAvatar: AppCompatImageView
        lateinit var authorNickName: AppCompatTextView

        lateinit var title: AppCompatTextView

        lateinit var descPlus: FeedDescLike
        lateinit var descComment: FeedDescComment
        lateinit var descCharge: AppCompatTextView

        /**
         * shareContainer and shareContainerMore are never both visible after bindActions; which
         * one shows depends on whether the author is the signed-in user.
         */
        lateinit var diggContainer: LikeImageView
        lateinit var commentContainer: LinearLayout
        lateinit var collectContainer: CollectImageView
        lateinit var shareContainer: LinearLayout
        lateinit var shareContainerMore: LinearLayout

        /**
         * bindMedia shows exactly one of multiCard and videoPlayer, chosen by isVideoFeed.
         */
        lateinit var multiCard: MultiCardView
        lateinit var videoPlayer: FeedVideoPlayer

        /**
         * Holder copy of the model's feed, assigned in bind before bindMedia. bindPlayer,
         * attachPlayer and reportPlayLeave read this copy, not the model's.
         */
        lateinit var feedItem: Feed

        // 置顶
        lateinit var authorSetTop: AppCompatTextView

        lateinit var hashTagButton: AppCompatTextView

        lateinit var poiTag: AppCompatTextView

        /**
         * bindAuthor hides this first. It shows it again for group feeds, and on the fresh tab,
         * where it takes the feed content.
         */
        lateinit var authorDesc: AppCompatTextView

        /** 用户关注按钮 */
        lateinit var followButton: FollowButton

        /** 小组关注按钮 */
        lateinit var gpFollowButton: HashTagFollowButton


        /**
         * Same LiveData instance as the model's. It holds the itemId of the video that has focus,
         * and the resume/pause observer compares against it before starting playback or reporting.
         */
        lateinit var currentShowVideo: MutableLiveData<String>

        /**
         * Reassigned on each bind so the pause reporter acts on the model that currently owns the
         * holder.
         */
        lateinit var onCustomPause: () -> Unit

        /**
         * The pause observer calls onCustomPause, which is lateinit. This is safe only because
         * bind(holder) assigns it before adding the observer.
         */
        override fun bindView(itemView: View) {
            reportObserver = object : LifecycleObserver {
                @Suppress("unused")
                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                fun onPause() {
                    onCustomPause()
                }
            }
            eventStateObserver = PlaybackStatusObserver(this)


            // View lookups happen once per holder, not per bind.
            userLayout = itemView.findViewById<ViewGroup>(R.id.userLayout)
            feedLayout = itemView.findViewById<ViewGroup>(R.id.feedLayout)
            verifiedPersonal = itemView.findViewById<View>(R.id.verifiedPersonal)
            authorAvatar = itemView.findViewById<AppCompatImageView>(R.id.authorAvatar)
            authorNickName = itemView.findViewById<AppCompatTextView>(R.id.authorNickName)

            title = itemView.findViewById<AppCompatTextView>(R.id.title)

            descPlus = itemView.findViewById<FeedDescLike>(R.id.chargeCount)
            descComment = itemView.findViewById<FeedDescComment>(R.id.descComment)
            descCharge = itemView.findViewById<AppCompatTextView>(R.id.descCharge)

            diggContainer = itemView.findViewById<LikeImageView>(R.id.diggContainer)
            commentContainer = itemView.findViewById<LinearLayout>(R.id.commentContainer)
            collectContainer = itemView.findViewById<CollectImageView>(R.id.collectContainer)
            shareContainer = itemView.findViewById<LinearLayout>(R.id.shareContainer)
            shareContainerMore = itemView.findViewById<LinearLayout>(R.id.shareContainerMore)

            multiCard = itemView.findViewById<MultiCardView>(R.id.multiCard)
            videoPlayer = itemView.findViewById<FeedVideoPlayer>(R.id.videoPlayer)

            // 置顶
            authorSetTop = itemView.findViewById<AppCompatTextView>(R.id.authorSetTop)
            poiTag = itemView.findViewById<AppCompatTextView>(R.id.location)
            hashTagButton = itemView.findViewById<AppCompatTextView>(R.id.hashTagButton)
            authorDesc = itemView.findViewById<AppCompatTextView>(R.id.authorDesc)
            followButton = itemView.findViewById<FollowButton>(R.id.followButton)
            gpFollowButton = itemView.findViewById<HashTagFollowButton>(R.id.gpFollowButton)
        }

        /**
         * Initializes the player only once, while initialized is false. The thumbnail is the first
         * staticCover entry, or else the first cover entry cast to ImageInfo. The video comes from
         * the first media entry, and `!!` throws NullPointerException if its videoInfo is null.
         * The player starts muted and reports through progress and eventLiveData, so bind must set
         * feedItem and progress before this runs.
         */
        fun bindPlayer(owner: LifecycleOwner, player: FeedVideoPlayer) {
            if (!player.initialized) {
                player.initialize(
                    thumbnailImageUrl = feedItem.staticCover?.get(0) ?: (feedItem.cover[0] as ImageInfo),
                    videoInfo = ((feedItem.mediaInfoList[0] as FeedMediaInfo).videoInfo)!!,
                    params = PlayerParams(
                        progress = progress,
                        eventLiveData = eventLiveData,
                        initMute = true,
                    ),
                    owner = owner
                )
            }

            // 与详情页记录的是同一个视频时，恢复播放进度
            val itemId = feedItem.itemId
            // Restores only when the stored item matches. Example: the view model holds item "a"
            // at position 12000. Binding "a" sets progress to 12000 and seeks there, while binding
            // "b" leaves the player where it is.
            if (itemId == viewModel.videoItemId) {
                progress.value = viewModel.position
                player.seekTo(viewModel.position)
            }
        }

        /**
         * Does nothing once the player is prepared, including observer registration. Otherwise it
         * starts async preparation with place "single" and registers the resume/pause observer if
         * none is registered.
         */
        fun attachPlayer(owner: LifecycleOwner, player: FeedVideoPlayer) {
            if (!player.prepared) {
                player.asyncInitPlayer("single", false, feedItem.itemId)
                if (playerObserver == null) {
                    playerObserver = object : LifecycleObserver {
                        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                        fun onResume() {
                            // Re-running bindPlayer on resume seeks back to a position that
                            // onCoverClick stored before the page was left. Playback then restarts
                            // only for the feed named in currentShowVideo.
                            bindPlayer(owner, player)
                            attachPlayer(owner, player)

                            if (currentShowVideo.value == feedItem.itemId) {
                                player.startPlayAsync()
                            }
                        }

                        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                        fun onPause() {
                            // Every pause stops playback, but a leave event is sent only for the
                            // focused video and only while the player is not released.
                            if (currentShowVideo.value == feedItem.itemId) {
                                // Total watched length counts full loops. Example: currentPosition
                                // 3000, playCnt 2 and duration 10000 give 3000 + 2 × 10000 =
                                // 23000.
                                val d = videoPlayer.currentPosition + videoPlayer.playCnt * videoPlayer.duration
                                if (!player.isPlayerReleased) {
                                    reportPlayLeave(d, player.playDuration)
                                }
                            }
                            player.pausePlayback()
                        }
                    }
                    // addObserver replays lifecycle events up to the owner's current state, so a
                    // resumed owner calls onResume at once. Because playerObserver is already
                    // assigned, the nested attachPlayer does not register a second observer.
                    owner.lifecycle.addObserver(playerObserver!!)
                }
            }
        }

        /**
         * Removes the resume/pause observer first, so a later pause cannot report this playback a
         * second time. It then pauses, reports the leave unless isPlayerReleased is already true,
         * and releases the player. bindMedia, unbind and payload 3 all call it.
         */
        fun releasePlayer(owner: LifecycleOwner, videoPlayer: FeedVideoPlayer) {
            playerObserver?.let { owner.lifecycle.removeObserver(it) }
            playerObserver = null
            videoPlayer.pausePlayback()
            val d = videoPlayer.currentPosition + videoPlayer.playCnt * videoPlayer.duration
            if (!videoPlayer.isPlayerReleased) {
                reportPlayLeave(d, videoPlayer.playDuration)
            }
            videoPlayer.releasePlayer()
        }


        /**
         * Built in bindView with an ON_PAUSE handler that calls onCustomPause. bind adds it to
         * lifeCycleOwner and unbind removes it.
         */
        lateinit var reportObserver: LifecycleObserver
        /**
         * Set by reportShow. The stay_length sent by reportLeave and reportAnyHide is the current
         * time minus this value.
         */
        var startTime: Long = 0

        /**
         * Always sends V_PLAY_LEAVE. If buildFeedBundle returns null, the safe call skips apply
         * and a null bundle is passed. It then maps the page name from C.i().k() to an aid that
         * selects a second, completion event.
         */
        private fun reportPlayLeave(d: Long, playDuration: Long) {
            EventReporter.reportLogEvent(
                key = "V_PLAY_LEAVE",
                aid = "2135750",
                bundle = FeedAnalytics.buildFeedBundle(
                    feed = feedItem,
                )?.apply {
                    putString("play_place", "single")
                    putLong("play_length", d)
                    putLong("play_duration", playDuration)
                    feedItem.recInfo?.let { putString("rec_info", it) }
                    putLong("video_length", videoPlayer.duration)
                    putInt("play_cnt", videoPlayer.playCnt)
                }
            )
            // Stays empty for any other name or a null result, and an empty key suppresses the
            // completion event.
            var pageKey = ""
            when(C.i().k()?.name) {
                "MY_PROFILE" -> pageKey = "2496487"
                "USER_PROFILE" -> pageKey = "2496488"
                "HASHTAG" -> pageKey = "2496489"
                "FOLLOW" -> pageKey = "2496486"
            }

            // 播放完整且当前页面需要上报时，上报播放结束
            if (d != 0L && d >= videoPlayer.duration && pageKey.isNotEmpty()){
                // Sent only when d is non-zero, reaches the duration, and the page has a key.
                // Example: with duration 10000, d = 10000 (one full loop) reports, d = 9999 does
                // not, and d = 0 never does.
                EventReporter.reportLogEvent(
                    key = "PLAY_WORK_ENDED",
                    aid = pageKey,
                    bundle = FeedAnalytics.buildFeedBundle(
                        feed = feedItem,
                    )?.apply {
                        feedItem.recInfo?.let { putString("rec_info", it) }
                    }
                )
            }
        }
    }

    /**
     * The model's feed; the list builder assigns it before bind, and every bind step reads it.
     */
    lateinit var feedItem: Feed

    /**
     * Compared with fixed route strings to hide the verified badge, to switch the fresh-tab text
     * layout, and to set recordData for group follow state.
     */
    var pagePath: String? = null

    /**
     * Zero-based position. It is passed as is to coverClick and followButton, and reported as pos
     * + 1.
     */
    var position: Int = 0

    /** 用于日志上报 page_source*/
    var sourcePage: String? = null

    var showHashTag: Boolean = true

    /** POI 位置信息标签 */
    var showPoi: Boolean = true

    /** 显示关注 */
    var showFollow: Boolean = true

    lateinit var commentClick: (position: Int) -> Unit

    /**
     * Attached to whichever share container bindActions makes visible.
     */
    lateinit var shareClick: View.OnClickListener


    /** 整个卡片的点击事件 */
    lateinit var coverClick: (position: Int) -> Unit

    lateinit var profileClick: (position: Int) -> Unit

    /**
     * Owner of every lifecycle observer and LiveData observation this model registers.
     */
    lateinit var lifeCycleOwner: LifecycleOwner

    /**
     * Written on payload 2 so the holder's resume/pause observer can tell which card has focus.
     */
    lateinit var currentShowVideo: MutableLiveData<String>

    /** 当前选中 feed 的 itemId，用于决定重新绑定时是否自动播放以及离开上报 */
    var playedFeedIds = mutableSetOf<String>()

    /**
     * Only itemMedia value 2 takes the video path; bindMedia treats any other value as images.
     */
    val isVideoFeed: Boolean
        get() {
            return feedItem.itemMedia == 2
        }

    fun bindActions(holder: ViewHolder) {
        holder.diggContainer.bind(feedItem, animateProgress = true)
        holder.descPlus.item = feedItem
        holder.descComment.item = feedItem
        holder.collectContainer.itemId = feedItem
        // The listener receives the model itself, so it always acts on the feed currently bound.
        holder.commentContainer.setOnClickListener(ShowClickListener(this))
        if (feedItem.author.userId == UserManager.userId) {
            holder.shareContainer.visibility = View.GONE
            holder.shareContainerMore.visibility = View.VISIBLE
            holder.shareContainerMore.setOnClickListener(shareClick)
        } else {
            holder.shareContainer.visibility = View.VISIBLE
            holder.shareContainerMore.visibility = View.GONE
            holder.shareContainer.setOnClickListener(shareClick)
        }
    }

    /**
     * For a video it saves the current progress (0 if nothing was emitted) with the itemId in the
     * shared view model, then fires coverClick. A later bindPlayer or resume for the same item
     * seeks back to that value.
     */
    fun onCoverClick(holder: ViewHolder) {
        if (isVideoFeed) {
            val progress = holder.progress.value ?: 0
            holder.viewModel.setVideoItem(feedItem.itemId, progress)
        }
        coverClick(position)
    }

    /**
     * Sends WORK_CARD_TO_LEAVE. It runs on payload 6 and, for the focused feed, on lifecycle
     * pause.
     */
    fun reportAnyHide(holder: ViewHolder) {
        EventReporter.reportAdvancedEvent(
            key = "WORK_CARD_TO_LEAVE",
            aid = "2481783",
            bundle = FeedAnalytics.buildFeedBundle(
                feed = feedItem, pageSource = sourcePage
            )?.apply {
                putString("stay_length", (System.currentTimeMillis() - holder.startTime).toString())
                feedItem.recInfo?.let { putString("rec_info", it) }
                // One-based: position 0 is reported as pos 1.
                putInt("pos", position + 1)
            }
        )
        Timber.tag("feed single any hide ${feedItem.title}")
    }

    /**
     * Sends WORK_CARD_LEAVE. It runs on payload 1 and, for the focused feed, on lifecycle pause.
     */
    fun reportLeave(holder: ViewHolder) {
        EventReporter.reportAdvancedEvent(
            key = "WORK_CARD_LEAVE",
            aid = "879144",
            bundle = FeedAnalytics.buildFeedBundle(
                feed = feedItem, pageSource = sourcePage
            )?.apply {
                putString("stay_length", (System.currentTimeMillis() - holder.startTime).toString())
                feedItem.recInfo?.let { putString("rec_info", it) }
                putInt("pos", position + 1)
            }
        )
        Timber.tag("feed single hide ${feedItem.title}")
    }

    /**
     * Reports the show event first and then restarts the stay timer that the leave events measure
     * from.
     */
    fun reportShow(holder: ViewHolder) {
        EventReporter.reportAdvancedEvent(
            key = "WORK_CARD",
            aid = "879145",
            bundle = FeedAnalytics
                .buildFeedBundle(feedItem, sourcePage)?.apply {
                    feedItem.recInfo?.let { putString("rec_info", it) }
                }
        )
        holder.startTime = System.currentTimeMillis()
        Timber.tag("feed single show ${feedItem.title}")
    }

    /**
     * Undoes bind(holder): it removes both observers it added, releases the player and clears the
     * click listeners, so a recycled holder keeps no reference to this feed.
     */
    override fun unbind(holder: ViewHolder) {
        lifeCycleOwner.lifecycle.removeObserver(holder.reportObserver)
        holder.videoPlayer.clearDuration()
        holder.releasePlayer(lifeCycleOwner, holder.videoPlayer)
        holder.eventLiveData.removeObserver(holder.eventStateObserver)
        // An empty list clears the images from the previous feed.
        holder.multiCard.setMediaInfoList(emptyList())
        holder.diggContainer.bind(null, animateProgress = true)
        holder.descPlus.item = null
        holder.descComment.item = null
        holder.collectContainer.itemId = null
        holder.shareContainer.setOnClickListener(null)
        holder.feedLayout.setOnClickListener(null)
        holder.title.setOnClickListener(null)
        // Both start hidden on the next bind; bindAuthor shows them again only when their
        // conditions hold.
        holder.authorSetTop.visibility = View.GONE
        holder.hashTagButton.visibility = View.GONE
        listOf(
            holder.authorAvatar, holder.authorNickName, holder.authorSetTop,
        ).forEach {
            it.setOnClickListener(null)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindAuthor(holder: ViewHolder) {
        val showGroup = feedItem.showGroup
        // Null when there are no hashtags; the group branch uses it as the click target id.
        val hashTagId = feedItem.hashTags?.getOrNull(0)?.id
        // Keeps the hashtag list only when it is non-empty, the first entry is non-null,
        // showHashTag is on, the feed is personal and the build is not lite; otherwise the button
        // is hidden.
        val hashTags = feedItem.hashTags?.let {
            if (
                it.size > 0 &&
                it[0] != null &&
                showHashTag &&
                showGroup == 0 &&
                !ServerConfig.appInfo.isLiteBuild()
            ) {
                it
            } else {
                null
            }
        }
        if (hashTags != null) {
            holder.hashTagButton.text = hashTags[0]?.name
            holder.hashTagButton.visibility = View.VISIBLE
            holder.hashTagButton.setOnClickListener(FirstHashTagClickListener(hashTags))
        } else {
            holder.hashTagButton.visibility = View.GONE
        }

        holder.authorDesc.visibility = View.GONE

        // Both follow buttons are forced to 58 × 28 dp. Layout params are reassigned only when the
        // size differs, which avoids a layout request when a recycled holder is already sized.
        val fHeight = holder.followButton.context.dip(28)
        val fWidth = holder.followButton.context.dip(58)
        listOf(
            holder.followButton,
            holder.gpFollowButton
        ).forEach {
            if (it.layoutParams.width != fWidth || it.layoutParams.height != fHeight) {
                it.layoutParams = it.layoutParams.apply {
                    height = fHeight
                    width = fWidth
                }
            }
        }
        holder.followButton.notFollowedBgColor =
            ContextCompat.getColor(holder.followButton.context, 2131102125)
        holder.gpFollowButton.notFollowedBgColor =
            ContextCompat.getColor(holder.gpFollowButton.context, 2131102125)


        // Personal feed: a circular avatar, the author's name and the user follow button; the
        // group follow button is forced invisible.
        if (showGroup == 0) {
            Glide.with(holder.authorAvatar)
                .load(feedItem.author.avatar.url)
                .placeholder(GradientDrawable().apply {
                    setColor(ContextCompat.getColor(holder.authorAvatar.context, 2131102133))
                    cornerRadius = holder.authorAvatar.context.dip(16).toFloat()
                })
                .apply(
                    RequestOptions().transform(
                        CenterCrop(), CircleCrop()
                    )
                )
                .optionalTransform(
                    WebpDrawable::class.java, WebpDrawableTransformation(
                        MultiTransformation(
                            CenterCrop(), CircleCrop()
                        )
                    )
                )
                .into(holder.authorAvatar)

                // 作者的认证标识
                holder.verifiedPersonal.visibility =
                    if (!(feedItem.author.certificate?.status == 1) ||
                        // 如果feed是用户作品页，则不展示认证标签
                        pagePath == "/app/main/content/profile/published"
                    ) View.GONE else View.VISIBLE
                listOf(
                    holder.authorAvatar, holder.authorNickName, holder.authorSetTop
                ).forEach {
                    it.setOnClickListener(ItemClickListener(this))
                }
                holder.authorNickName.text = feedItem.author.nickName
                // The pin label shows only when showTopStatusIcon equals 1.
                holder.authorSetTop.visibility =
                    if (feedItem.showTopStatusIcon != 1) View.GONE else View.VISIBLE
                holder.gpFollowButton.forceInvisible = true
                // showFollow off hides the user follow button outright; with hideWhenFollowed it
                // also hides once the user is followed.
                holder.followButton.forceInvisible = !showFollow
                holder.followButton.hideWhenFollowed = true
                // The toast appears only when the callback receives true.
                holder.followButton.followCallback = {
                    if (it) Toast.makeText(
                        holder.followButton.context, 2131823029, Toast.LENGTH_SHORT
                    )
                        .show()
                }
                holder.followButton.bind(
                    followId = feedItem.author.userId,
                    tabName = feedItem.itemTabDto?.tabName,
                    page = position,
                    recInfo = feedItem.recInfo)
                holder.followButton.notFollowedBgColor =
                    ContextCompat.getColor(holder.followButton.context, 2131102125)
        } else {
            // 小组 feed：头像和昵称展示小组信息
            Glide.with(holder.authorAvatar)
                .load(feedItem.hashTags?.get(0)?.avatar?.url)
                .placeholder(GradientDrawable().apply {
                    setColor(ContextCompat.getColor(holder.authorAvatar.context, 2131102133))
                    cornerRadius = holder.authorAvatar.context.dip(8).toFloat()
                })
                .apply(
                    RequestOptions().transform(
                        CenterCrop(), RoundedCorners(holder.authorAvatar.context.dip(8))
                    )
                )
                .optionalTransform(
                    WebpDrawable::class.java, WebpDrawableTransformation(
                        MultiTransformation(
                            CenterCrop(), RoundedCorners(holder.authorAvatar.context.dip(8))
                        )
                    )
                )
                .into(holder.authorAvatar)

                // Group feed: the header names the group instead of the author, and the badge and
                // pin label are always hidden.
                holder.authorDesc.text = "来自 小组"
                holder.authorDesc.visibility = View.VISIBLE

                holder.authorNickName.text = feedItem.hashTags?.get(0)?.name ?: ""

                listOf(
                    holder.authorAvatar, holder.authorNickName, holder.authorSetTop
                ).forEach {
                    it.setOnClickListener(HashTagClickListener(this, hashTagId))
                }
                holder.verifiedPersonal.visibility = View.GONE
                holder.authorSetTop.visibility = View.GONE

                holder.followButton.forceInvisible = true
                holder.gpFollowButton.forceInvisible = false
                holder.gpFollowButton.hideWhenFollowed = true
                // Falls back to an empty id and name when the first hashtag or its fields are
                // missing.
                val hashId = feedItem.hashTags?.get(0)?.id ?: ""
                val hashName = feedItem.hashTags?.get(0)?.name ?: ""
                holder.gpFollowButton.bind(hashId, hashName)


                // Reads the group's follow status from the app store. If none exists, it creates
                // one whose recordData is false only on the follow feed page. Either way it
                // dispatches an update on every bind.
                val state = (AppStoreHolder.store.state as AppState).hashTagFollowState
                var followState : HashTagFollowStatus? = state?.followHash?.get(hashId)
                if (followState == null){
                    followState  = HashTagFollowStatus(
                        recordData = pagePath != "/app/main/content/feed/follow"
                    )
                }
                AppStoreHolder.store.dispatch(HashTagFollowActionUpdate(hashId,followState))

                holder.gpFollowButton.followCallback = {
                    if (it) Toast.makeText(
                        holder.gpFollowButton.context, 2131823029, Toast.LENGTH_SHORT
                    )
                        .show()
                }
        }

        // Trims the title, then strips newlines. Example: " a\nb " becomes "ab".
        val cleanTitle = feedItem.title?.trim()?.replace("\n", "")

        val isElite = feedItem.eliteStatus == 1

        val eliteFlag = if (isElite) holder.title.context.getString(R.string.feed_elite) else ""
        val resultDesc = "$eliteFlag${cleanTitle?:""}"
        // Example: a non-elite feed with a null title gives an empty string, so the title is
        // hidden.
        if (resultDesc.isBlank()){
            holder.title.visibility = View.GONE
        }else {
            val rDSpan = SpannableString(resultDesc)
            if (isElite) {
                val eliteDrawable = ContextCompat.getDrawable(
                    holder.title.context, 2131231983
                )?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
                eliteDrawable?.let {
                    // The image span covers only index 0 to 1, the first character of the elite
                    // prefix, while the text appearance span below covers the whole prefix.
                    rDSpan.setSpan(CenteredImageSpan(it), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (eliteFlag.isNotEmpty()) {
                    rDSpan.setSpan(
                        TextAppearanceSpan(holder.title.context, 2131887111),
                        0,
                        eliteFlag.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
            // Set only when a title is shown.
            holder.title.setOnClickListener (CoverPlayClickListener(this@FeedCardAdapter,holder))
            holder.title.visibility = View.VISIBLE
            holder.title.setText(rDSpan)
        }

        // On the fresh tab, descCharge shows the browse count (browserCount 12 gives "12浏览") and
        // the content moves to authorDesc; other pages show the content in descCharge.
        if(pagePath == "/app/main/content/feed/recommend/tab/fresh"){
            holder.descCharge.text = "${feedItem.browserCount}浏览"
            holder.authorDesc.text = feedItem.content
            holder.authorDesc.visibility = View.VISIBLE
        }else{
            holder.descCharge.text = feedItem.content
        }


        // 显示位置信息
        if (feedItem.location != null && showPoi) {
            holder.poiTag.visibility = View.VISIBLE
            holder.poiTag.text = feedItem.location?.content
            // The listener receives the model, so it reads this feed's location when clicked.
            holder.poiTag.setOnClickListener(LocationClickListener(this))
        } else {
            holder.poiTag.visibility = View.GONE
        }
    }

    /**
     * Releases whatever player the holder had from a previous binding before deciding the media
     * type. For a video, it initializes the player and resumes playback only if this feed is in
     * playedFeedIds. For images, it hands the cover list to multiCard.
     */
    fun bindMedia(holder: ViewHolder) {
        holder.feedLayout.setOnClickListener(CoverClickListener(this, holder))
        holder.releasePlayer(lifeCycleOwner, holder.videoPlayer)
        if (isVideoFeed) {
            holder.multiCard.visibility = View.GONE
            holder.videoPlayer.visibility = View.VISIBLE
            holder.bindPlayer(lifeCycleOwner, holder.videoPlayer)
            // 当前选中的 feed 重新绑定时继续播放
            if (playedFeedIds.contains(holder.feedItem.itemId)) {
                // Rebinding the focused feed prepares and restarts the player at once, without
                // waiting for another payload 2.
                holder.attachPlayer(lifeCycleOwner, holder.videoPlayer)
                holder.videoPlayer.startPlayAsync()
            }
            // Clears images so the hidden multi-card holds none from a previous image feed.
            holder.multiCard.setMediaInfoList(emptyList())
        } else {
            holder.multiCard.visibility = View.VISIBLE
            holder.videoPlayer.visibility = View.GONE
            holder.multiCard.setMediaInfoList(feedItem.cover)
        }
    }

    override fun bind(holder: ViewHolder) {
        // Caps the location tag at half the screen minus 20 dp. Example: on a 1080 px wide screen
        // at density 3, that is 540 − 60 = 480 px.
        holder.poiTag.maxWidth =
            (DisplayUtils.getScreenWidth(holder.poiTag.context) / 2) - holder.poiTag.context.dip2px(20f)
                .toInt()


        holder.hashTagButton.maxWidth =
            (DisplayUtils.getScreenWidth(holder.hashTagButton.context) / 2) - holder.hashTagButton.context.dip2px(20f)
                .toInt()

        // Reports leave on lifecycle pause only when this feed is the focused one in
        // playedFeedIds.
        holder.onCustomPause = {
            if (playedFeedIds.contains(feedItem.itemId)) {
                reportAnyHide(holder)
                reportLeave(holder)
            }
        }
        // Paired with removeObserver in unbind(holder). Without that removal, each rebind of a recycled
        // holder would add one more pause reporter.
        lifeCycleOwner.lifecycle.addObserver(holder.reportObserver)
        // These three holder fields must be set before bindAuthor and bindMedia, because
        // bindPlayer and the player observer read them.
        holder.feedItem = feedItem
        holder.currentShowVideo = currentShowVideo
        holder.progress = MutableLiveData()
        bindAuthor(holder)
        bindActions(holder)
        bindMedia(holder)
        // Observed last and removed in unbind(holder). The observer instance is created once in
        // bindView(itemView), so removal matches it.
        holder.eventLiveData.observe(lifeCycleOwner, holder.eventStateObserver)
    }

    /**
     * Three independent checks on the payload: the first handles video focus, the second exposure
     * and invisibility, and the third partial-exposure hiding. Image feeds skip only the first.
     */
    override fun onVisibilityStateChanged(payload: Int, holder: ViewHolder) {
        // 2: 获得焦点，开始播放；3: 失去焦点，释放播放器
        if (isVideoFeed) {
            when {
                payload == 2 -> {
                    // Set before the player is attached, so its resume observer treats this feed
                    // as the one to restart.
                    currentShowVideo.value = feedItem.itemId
                    holder.bindPlayer(lifeCycleOwner, holder.videoPlayer)
                    holder.attachPlayer(lifeCycleOwner, holder.videoPlayer)
                    // "slide" tags this start as coming from focus change.
                    holder.videoPlayer.startPlayAsync("slide")
                }

                payload == 3 -> {
                    holder.releasePlayer(lifeCycleOwner, holder.videoPlayer)
                }
            }
        }

        // 4: 完整曝光；1: 不可见
        when {
            payload == 4 -> {
                // Clearing first means that right after a full exposure the set holds only this
                // feed's id, so only this card reports on pause and auto-resumes on rebind.
                playedFeedIds.clear()
                playedFeedIds.add(feedItem.itemId)
                reportShow(holder)
            }

            payload == 1 -> {
                // Removing the id stops the pause reporter and bindMedia from treating this feed
                // as focused.
                playedFeedIds.remove(feedItem.itemId)
                reportLeave(holder)
            }
        }

        // 6: 部分曝光后不可见
        when {
            payload == 6 -> {
                // Sends only the any-hide event; playedFeedIds is left unchanged.
                reportAnyHide(holder)
            }
        }
    }
}
