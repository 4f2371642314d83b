/*
 * Shows one video feed item in a detail screen. It binds a DetailVideoPlayer to the item's cover
 * and first video, and reflects the player's state, progress, mute setting and like state in the
 * controls. The player is released when the view pauses and rebuilt when it resumes. It plays only
 * while tabStateLiveData is 0. On pause the playback position is saved in modelProvider under the
 * item id, and initPlayer restores it when the same item is shown again. Taps on the video go
 * through a GestureDetector: a single tap toggles the like state, and a double tap may raise
 * doubleTapEvent.
 */
package com.zensarel.hlg.ui.detail.video

import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.feed.analytics.FeedAnalytics as FeedBundleBuilder
import app.stats.AnalyticsTracker
import app.redux.AppStoreHolder as AppStore
import app.detail.comment.VideoDetailViewModel as FeedDetailViewModel
import app.detail.comment.FeedViewModelFactory
import app.detail.comment.ScreenshotObserver
import app.screenshot.ScreenshotListener
import app.util.TimeUtils2 as RelativeTimeFormatter
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.model.media.FeedMediaInfo
import com.zensarel.hlg.model.media.ImageInfo
import com.zensarel.hlg.ui.components.player.DetailVideoPlayer
import com.zensarel.hlg.ui.components.player.FeedVideoBasePlayer
import com.zensarel.hlg.ui.detail.DetailBaseFragment
import com.zensarel.hlg.ui.hashtag.HashTagActivity
import timber.log.Timber

/**
 * 视频作品详情页
 */
@Route(path = "/app/detail/video")
class VideoDetailFragment : DetailBaseFragment() {

    /**
     * Set by updateTags and read by the likeState observer, so the tag view is shown again only
     * when a tag was actually bound.
     */
    private var hasTags = false

    /**
     * Guards PLAY_WORK_ENDED so it is tracked at most once per fragment instance.
     */
    private var playWorkEnded = false

    /**
     * Scoped to this fragment's own viewModelStore, and built on first access by a factory given
     * the feed at this fragment's position.
     */
    private val detailViewModelLazy by createViewModelLazy(FeedDetailViewModel::class, { viewModelStore }) {
        FeedViewModelFactory(detailModel.feedList[position])
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<DetailVideoPlayer>(R.id.detailVideo)?.release()
    }

    override fun onPause() {
        super.onPause()
        // Per the likeState observer, 0 brings the toolbar and title back and hides the playback
        // controls.
        detailViewModelLazy.likeState.value = 0
        // Saves progress under this item id; a null progress is stored as 0. For example, pausing
        // at 12000 saves (itemId, 12000), and initPlayer later writes 12000 back into duration for
        // the same item.
        modelProvider.setVideoItem(feed!!.itemId, detailViewModelLazy.duration.value ?: 0)
        detailViewModelLazy.duration.value = 0
        Timber.tag("video detail pause " + feed!!.itemId + " " + modelProvider.videoItemId + " " + modelProvider.position)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackPage("VIDEO_DETAIL",feed!!.itemId,
            FeedBundleBuilder.buildFeedBundle(feed)?.apply {
                // Reports "roll" when detailModel.playing is false and "click" otherwise.
                putString("enter_type",if (!detailModel.playing) "roll" else "click")
                putBoolean("is_comment_click",detailModel.shareEnabled)
                putString("enter_source",detailModel.shareUrl)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupControls()
        observeLifecycle()
        updateTags()
        updateEliteVisibility()
        // Runs last, after tags and the elite badge are set up, and publishes this feed to the
        // shared currentFeedLiveData.
        bindDetailData()
    }

    private fun updateEliteVisibility() {
        // Only eliteStatus 0 hides the badge; any other value shows it.
        if (feed!!.eliteStatus == 0){
            requireView().findViewById<AppCompatTextView>(R.id.elite).visibility = View.GONE
        }else{
            requireView().findViewById<AppCompatTextView>(R.id.elite).visibility = View.VISIBLE
        }
    }

    private fun updateTags() {
        // Every non-null tag writes to the same detailTag view, so the last non-null one is the
        // one shown and clicked. A null list hides the view and clears hasTags. An empty list
        // leaves both as they were.
        feed!!.hashTags?.forEach { hashTag ->
            hashTag?.let {
                requireView().findViewById<AppCompatTextView>(R.id.detailTag).text = it.hashtagName
                requireView().findViewById<AppCompatTextView>(R.id.detailTag).setOnClickListener {
                    HashTagActivity.navigate(hashTag.hashtagId,hashTag.hashtagName)
                }
                requireView().findViewById<AppCompatTextView>(R.id.detailTag).visibility = View.VISIBLE
                hasTags = true
            }

        }?:kotlin.run {
            requireView().findViewById<AppCompatTextView>(R.id.detailTag).visibility = View.GONE
            hasTags = false
        }
    }

    private fun bindDetailData() {
        // Reassigning the value notifies observers even when the feed object is unchanged;
        // refreshLiveData uses this too.
        detailModel.currentFeedLiveData.value = detailModel.currentFeed
    }

    private fun observeLifecycle() {
        // Binds the player now. The ON_RESUME callback calls this again, but it does nothing while
        // the player reports initialized.
        initPlayer()
        val viewLifecycle = viewLifecycleOwner.lifecycle
        viewLifecycle.addObserver(object : LifecycleObserver{

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy(){
                viewLifecycle.removeObserver(this)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause(){
               // Frees the player whenever the view pauses; ON_RESUME below goes through
               // initPlayer to bind and create one when initialized is false.
               requireView().findViewById<DetailVideoPlayer>(R.id.detailVideo).release()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume(){
                initPlayer()
                // Autoplays only on tab state 0.
                if (detailModel.tabStateLiveData.value == 0){
                    requireView().findViewById<DetailVideoPlayer>(R.id.detailVideo).play()
                }
            }
        })

        detailModel.tabStateLiveData.observe(viewLifecycleOwner){
            // A value of 1 pauses. Any other value plays, but only while resumed, so a tab change
            // in the background does not start playback.
            if (it == 1){
                requireView().findViewById<DetailVideoPlayer>(R.id.detailVideo).pause()
            }else if (isResumed){
                requireView().findViewById<DetailVideoPlayer>(R.id.detailVideo).play()
            }

        }
    }

    private fun initPlayer() {
        if (!requireView().findViewById<DetailVideoPlayer>(R.id.detailVideo).initialized){
           // The saved position is used only when modelProvider's last paused item is this one. It
           // is put into duration before bind, so the player receives it as its progress.
           if (feed!!.itemId == modelProvider.videoItemId){
                Timber.tag("video detail init " + feed!!.itemId + " " + modelProvider.videoItemId + " " + modelProvider.position)
                detailViewModelLazy.duration.value = modelProvider.position
           }
            // Uses the first static cover, or cover[0] when there is none, and the first media
            // item's video. The three view-model LiveData are how the player reports state,
            // progress and events back to observeViewModel.
            requireView().findViewById<DetailVideoPlayer>(R.id.detailVideo).bind(
                cover = feed!!.staticCover?.getOrNull(0) ?: feed!!.cover[0],
                mediaInfo = feed!!.mediaInfoList[0].videoInfo!!,
                lifecycleOwner = this,
                muteState = detailModel.mutedLiveData,
                playState = detailViewModelLazy.playerState,
                progress = detailViewModelLazy.duration,
                eventState = detailViewModelLazy.seekPosition
            )
            // Runs only after bind has handed over the media and the LiveData.
            requireView().findViewById<DetailVideoPlayer>(R.id.detailVideo).createPlayer()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_detail_video, container, false)
    }

    private fun observeViewModel() {
        ScreenshotListener.latestUri.observe(viewLifecycleOwner, ScreenshotObserver(this))
        detailViewModelLazy.duration.observe(viewLifecycleOwner){
            // Reads the player's own duration and currentPosition rather than the emitted value;
            // nothing is updated while ksVodPlayer is null.
            requireView().findViewById<DetailVideoPlayer>(R.id.detailVideo).ksVodPlayer?.apply {
                requireView().findViewById<AppCompatTextView>(R.id.detailTime).text = RelativeTimeFormatter.formatDuration(duration - currentPosition)
            }
        }
        detailViewModelLazy.playerState.observe(viewLifecycleOwner){
            // START shows the pause icon; every other state shows the play icon.
            if (it == FeedVideoBasePlayer.PlayState.START){
                requireView().findViewById<AppCompatImageView>(R.id.detailPlay).setImageResource(R.drawable.ic_video_pause)
            }else{
                requireView().findViewById<AppCompatImageView>(R.id.detailPlay).setImageResource(R.drawable.ic_video_play)
            }
        }
        detailViewModelLazy.seekPosition.observe(viewLifecycleOwner){//视频播放完成
            // Other values are ignored.
            if (it == 10101){
                if (!playWorkEnded){
                    playWorkEnded = true
                    AnalyticsTracker.trackEvent(
                        "PLAY_WORK_ENDED",
                        FeedBundleBuilder.buildFeedBundle(detailModel.feedList[position])
                            ?.apply {
                                putBoolean("is_comment_click",detailModel.shareEnabled)
                            }
                    )
                }
            }
        }
        detailModel.mutedLiveData.observe(viewLifecycleOwner){
            // true shows ic_video_sound and false shows ic_video_sound_enable.
            if (it){
                requireView().findViewById<AppCompatImageView>(R.id.detailSound).setImageResource(R.drawable.ic_video_sound)
            }else{
                requireView().findViewById<AppCompatImageView>(R.id.detailSound).setImageResource(R.drawable.ic_video_sound_enable)
            }
        }
        detailViewModelLazy.likeState.observe(viewLifecycleOwner){
            // 1 hides the toolbar, title and tag and shows the controls. 0 shows the toolbar and
            // title and hides the controls. Any other value shows everything and leaves the
            // toolbar as it was.
            var titleVisibility = View.VISIBLE
            var componentVisibility = View.VISIBLE
            if (it == 1) {
                detailModel.toolbarVisibleLiveData.value = false
                titleVisibility = View.GONE
            }else if (it == 0){
                detailModel.toolbarVisibleLiveData.value = true
                componentVisibility = View.GONE
            }
            requireView().findViewById<AppCompatTextView>(R.id.detailTitle).visibility = titleVisibility
            // The tag follows the title only when updateTags bound one.
            requireView().findViewById<AppCompatTextView>(R.id.detailTag).visibility = if (hasTags) titleVisibility else View.GONE
            arrayOf(requireView().findViewById<AppCompatImageView>(R.id.detailPlay),
                requireView().findViewById<AppCompatImageView>(R.id.detailSound),
                requireView().findViewById<AppCompatTextView>(R.id.detailTime),
                requireView().findViewById<View>(R.id.videoMask)
            ).forEach { it.visibility = componentVisibility }
        }
        // Republishes the current feed on every refresh signal.
        detailModel.refreshLiveData.observe(viewLifecycleOwner){
            bindDetailData()
        }
    }

    private fun setupControls() {
        val detector = GestureDetector(context,object : GestureDetector.SimpleOnGestureListener(){
            override fun onDoubleTap(e: MotionEvent): Boolean {
                val publishingState = AppStore.store.state
                // The event is raised only when the store's likeHash already has an entry for this
                // item id.
                if (publishingState.likeState?.likeHash?.get(feed!!.itemId) != null){
                    detailModel.doubleTapEvent.value = Any()
                }
                return super.onDoubleTap(e)
            }

            // Returning true consumes ACTION_DOWN through the touch listener. Without it the view
            // would not receive the rest of the gesture, and no tap would be detected.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            // Confirmed only once the double-tap timeout passes, so a double tap does not also
            // toggle the like state.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                detailViewModelLazy.toggleLike()
                return super.onSingleTapConfirmed(e)
            }
        })
        requireView().findViewById<DetailVideoPlayer>(R.id.detailVideo).setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // The detector's result decides whether the event counts as consumed.
                return detector.onTouchEvent(event)
            }

        })
        requireView().findViewById<AppCompatImageView>(R.id.detailSound).setOnClickListener {
            // A null value is treated as unmuted, so the first tap sets it to true.
            detailModel.mutedLiveData.value = detailModel.mutedLiveData.value != true
        }
        requireView().findViewById<AppCompatImageView>(R.id.detailPlay).setOnClickListener {
            detailViewModelLazy.togglePlayback()
        }
        // Reads the title from the same feedList entry that the view model's factory receives.
        requireView().findViewById<AppCompatTextView>(R.id.detailTitle).text = detailModel.feedList[position].title
    }

    companion object
}
