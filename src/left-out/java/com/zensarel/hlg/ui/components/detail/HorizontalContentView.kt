/*
 * Shows a landscape playback overlay for a feed video. bind stores the collaborators, starts the
 * LiveData observers, lays out the controls and creates an orientation listener. After that,
 * enterHorizontalMode and exitHorizontalMode show and hide the overlay. Drags and seeks on the
 * progress container flow into updateProgressUi, the player and the view model's progress, while
 * the observers push changes back into this view. An integer state in the FeedStateHolder is set
 * to 2 on entry, drag and user action, and a four-second coroutine sets it back to 1. bind must
 * run first, since getClickType and enterHorizontalMode use !! on values it sets up.
 */
package com.zensarel.hlg.ui.components.detail

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.shared.core.R
import app.shared.core.common.DisplayUtils
import app.detail.charge.FeedStateHolder
import app.detail.comment.PlayerTracker
import app.detail.comment.VideoFeedViewModel
import app.detail.gesture.BackToPortraitClickListener
import app.detail.gesture.FadeInAnimatorListener
import app.detail.gesture.FadeOutAnimatorListener
import app.detail.gesture.HorizontalOrientationListener
import app.detail.gesture.PlaybackStateObserver
import app.detail.gesture.ProgressObserver
import app.detail.gesture.SecondaryProgressObserver
import app.util.TimeUtils2
import com.kwai.video.ksvodplayerkit.KSVodPlayer
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.components.VideoSwitch
import com.zensarel.hlg.ui.components.player.DetailVideoPlayer
import com.zensarel.hlg.ui.components.player.FeedVideoBasePlayer
import com.zensarel.hlg.ui.components.player.PlayerProgressContainer
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HorizontalContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private var orientationListener : OrientationEventListener ?= null
    /**
     * Called by notifyBackToPortrait with the given position, and only while hasRotate is true.
     */
    var backToPortrait: ((Int) -> Unit)? = null
    private var resetStateJob: Job?=null
    private var videoViewModel: VideoFeedViewModel?=null
    private var lifecycleOwner: LifecycleOwner ?=null
    private var player: DetailVideoPlayer ?= null
    private var feed: Feed?= null
    private var reporter:PlayerTracker?=null
    private var stateProvider: FeedStateHolder?=null
    /**
     * Kept so exitHorizontalMode can detach it and enterHorizontalMode can attach it again. It
     * stays null until observeViewModel runs with both a stateProvider and a lifecycleOwner.
     */
    private var stateObserver: Observer<Int> ?= null
    private var pendingProgress: Int? = null
    private var currentProgress: Int? = null
    private var playClickCallback: (() -> Unit)? = null
    /**
     * Gates notifyBackToPortrait and is cleared after each callback, so a second call does nothing
     * until it is set true again.
     */
    var hasRotate = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_content_horizontal, this, true)
    }

    private fun getClickType(): String {
        // Read before togglePlayState in the play button callback, so it names the state from
        // before the toggle. It throws if bind has not set videoViewModel.
        return if (videoViewModel!!.playState.value == FeedVideoBasePlayer.PlayState.START) "play" else "pause"
    }

    fun createOrientationListener() {
        orientationListener = HorizontalOrientationListener(this, context)
    }

    fun updateOrientationListener() {
        // Enables the listener only when the device can report orientation. While
        // createOrientationListener has not run, both branches do nothing.
        if (orientationListener?.canDetectOrientation() == true) {
            orientationListener?.enable()
        } else {
            orientationListener?.disable()
        }
    }

    fun initView() {

        findViewById<PlayerProgressContainer>(R.id.progressContainer).setState(2)
        
        // Drags only refresh the time labels and masks; the player does not move until the seek
        // callback fires.
        findViewById<PlayerProgressContainer>(R.id.progressContainer).setOnDrag { progress, changed ->
            updateProgressUi(progress, changed)
        }

        // A seek updates the player, the shared progress LiveData and the reset timer, so the
        // overlay stays up for another four seconds.
        findViewById<PlayerProgressContainer>(R.id.progressContainer).setOnSeek { progress, isFromUser ->
            player?.seekTo(progress)
            videoViewModel?.progress?.setValue(progress)
            restartResetStateJob()
        }
        
        // Reports the click before toggling, so the reported type reflects the earlier play state.
        // It then restarts the reset timer and notifies the host.
        findViewById<VideoSwitch>(R.id.detailPlay).setCallback{
            reporter?.reportPausePlay(getClickType())
            videoViewModel?.togglePlayState()
            restartResetStateJob()
            playClickCallback?.invoke()
        }
        
        findViewById<AppCompatImageView>(R.id.backNav).setOnClickListener(
            BackToPortraitClickListener(this)
        )
        
        findViewById<TextView>(R.id.title).text = feed?.title ?: ""
        
        // Center a 16:9 area along the long side of the screen
        val screenWidth = DisplayUtils.getScreenWidth(context)
        val screenHeight = DisplayUtils.getRealScreenHeight(context)
        val minSize = min(screenWidth, screenHeight)
        val maxSize = max(screenWidth, screenHeight)
        // On a 1080 by 2400 screen, vw is 1080 * 16 / 9 = 1920 and each side margin is (2400 -
        // 1920) / 2 = 240. Integer division drops any remainder.
        val vw = minSize * 16 / 9
        val sidePadding = (maxSize - vw) / 2
        
        val container = findViewById<ConstraintLayout>(R.id.container)
        val params = container.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = sidePadding
        params.marginEnd = sidePadding
        container.layoutParams = params
    }

    fun setPlaying(isPlaying: Boolean) {
        findViewById<VideoSwitch>(R.id.detailPlay).setIsPlaying(isPlaying)
    }

    fun observeViewModel() {
        videoViewModel?.progress?.let {state->
            lifecycleOwner?.let { owner ->
                state.observe(owner, ProgressObserver(state, this))
            }
        }

        stateProvider?.state?.let { state->
            lifecycleOwner?.let { owner->
                stateObserver = PlaybackStateObserver(state, this)
                state.observe(owner, stateObserver!!)
            }
        }
        videoViewModel?.sharedState?.let { state ->
            lifecycleOwner?.let {owner ->
                state.observe(owner, SecondaryProgressObserver(state, this))
            }
        }
    }

    // Falls back to state 1 after 4 seconds while the view is visible
    fun restartResetStateJob() {
        // Cancelling first leaves at most one pending reset started by this view. A hidden view
        // gets no new timer, which is why enterHorizontalMode sets isVisible before calling this.
        resetStateJob?.cancel()
        if (visibility == View.VISIBLE) {
            resetStateJob = MainScope().launch {
                delay(4000)
                // MainScope runs on the main dispatcher, so the LiveData value can be set directly
                // here.
                stateProvider?.state?.value = 1
            }
        }
    }

    fun updateProgressUi(progress: Int, changed: Boolean) {
        val player = player
        val playerReal = player?.ksVodPlayer
        // Duration falls back to 0 when no player or no underlying player is attached.
        val duration = if (player != null && playerReal != null) {
            playerReal.duration.toInt()
        } else {
            0
        }
        updateTimeDisplay(duration, progress)
        // A user drag forces state 2 before the state is read below.
        if (changed) {
            stateProvider?.state?.value = 2
        }
        val progressTextLayout = findViewById<LinearLayout>(R.id.progressTextLayout)
        val wholeMask = findViewById<View>(R.id.wholeMask)
        // The text and the full mask show only during a drag. The top and bottom masks show only
        // when the state is 2 and no drag is in progress, so the two sets are never visible
        // together.
        arrayOf(progressTextLayout, wholeMask).forEach { it.isVisible = changed }
        val topMask = findViewById<View>(R.id.topMask)
        val bottomMask = findViewById<View>(R.id.bottomMask)
        val state = stateProvider?.state?.value
        arrayOf(topMask, bottomMask).forEach {
            it.isVisible = state == 2 && !changed
        }
    }


    fun updateTimeDisplay(max: Int, progress: Int) {
        // The small and big labels always receive the same two strings.
        findViewById<PlayerProgressContainer>(R.id.progressContainer).setMax(max)
        val currentPlayTimeStr = TimeUtils2.formatDuration(progress)
        val durationStr = TimeUtils2.formatDuration(max)
        findViewById<TextView>(R.id.playTime).text = currentPlayTimeStr
        findViewById<TextView>(R.id.playTimeBig).text = currentPlayTimeStr
        findViewById<TextView>(R.id.durationText).text = durationStr
        findViewById<TextView>(R.id.durationTextBig).text = durationStr
    }

    fun syncProgress() {
        val tempPlayer = player
        // Does nothing until a player is bound. A missing duration or progress falls back to 0.
        if (tempPlayer!=null) {
            val duration = tempPlayer.ksVodPlayer?.duration?.toInt() ?: 0
            val currentProgress = videoViewModel?.progress?.value ?: 0
            updateTimeDisplay(duration, currentProgress)

            findViewById<PlayerProgressContainer>(R.id.progressContainer).setProgress(
                videoViewModel?.progress?.value ?: 0
            )
        }
    }

    fun exitHorizontalMode() {
        // Hides the view, cancels the reset timer and detaches the state observer, so state
        // changes stop reaching the overlay until enterHorizontalMode attaches it again.
        isVisible = false
        player?.setHorizontalMode(false)
        resetStateJob?.cancel()
        stateObserver?.let {
            stateProvider?.state?.removeObserver(it)
        }
        orientationListener?.disable()
    }

    fun notifyBackToPortrait(position: Int) {
        if (hasRotate) {
            backToPortrait?.invoke(position)
            hasRotate = false
        }
    }

    fun enterHorizontalMode(progress: Int) {
        // Visibility is set before restartResetStateJob, which only schedules while visible. The
        // stateObserver!! below requires observeViewModel to have created it during bind.
        isVisible = true
        player?.setHorizontalMode(true)
        pendingProgress = progress
        stateProvider?.state?.value = 2
        syncProgress()
        setPlaying(player?.isPlaying ?: false)
        restartResetStateJob()
        stateProvider?.state?.let { state ->
            lifecycleOwner?.let { owner->
                state.observe(owner, stateObserver!!)
            }
        }
        updateOrientationListener()
    }

    fun bind(
        lifecycleOwner: LifecycleOwner,
        videoViewModel: VideoFeedViewModel,
        stateProvider: FeedStateHolder,
        player: DetailVideoPlayer,
        feed: Feed,
        reporter: PlayerTracker,
        playClickCallback: () -> Unit
    ) {
        // Fields are stored before observeViewModel and initView read them. The listener created
        // last stays disabled until enterHorizontalMode calls updateOrientationListener.
        this.lifecycleOwner = lifecycleOwner
        this.videoViewModel = videoViewModel
        this.player = player
        this.feed = feed
        this.reporter = reporter
        this.stateProvider = stateProvider
        this.playClickCallback = playClickCallback
        observeViewModel()
        initView()
        createOrientationListener()
    }

    fun disableOrientationListener() {
        orientationListener?.disable()
    }

    private fun createMaskAnimator(view: View, isReadyShow: Boolean): ValueAnimator {
        if (isReadyShow) {
            val fadeInAnimator = ValueAnimator.ofFloat(0f, 1f)
            fadeInAnimator.duration = 100
            fadeInAnimator.addUpdateListener(FadeInAnimatorListener(view))
            return fadeInAnimator
        } else {
            val fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f)
            fadeOutAnimator.duration = 100
            fadeOutAnimator.addUpdateListener(FadeOutAnimatorListener(view))
            return fadeOutAnimator
        }

    }

}
