/*
 * Shows one feed item's video in landscape with its own progress bar, time label and tap-to-play
 * controls. The DetailVideoPlayer is bound to LiveData in a VideoViewModel scoped to the activity,
 * and observers set up in loadData turn those values into progress and time updates. onViewCreated
 * must run loadData first, then initView, setupPlayerListeners, bindFeedData and
 * setupNetworkMonitor, because each later step relies on views or observers the earlier ones set
 * up. Leaving full screen stores the playback position in modelProvider, and initPlayer reads it
 * back for the same item; onDestroyView removes the network and store callbacks.
 */
package com.zensarel.hlg.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.zensarel.hlg.R
import app.common.DisplayUtils as ScreenUtils
import app.feed.analytics.FeedAnalytics as FeedBundleBuilder
import app.redux.AppStoreHolder
import app.publish.state.LikeState as FeedStatusEvent
import app.stats.AnalyticsTracker as TrackHelper
import com.zensarel.hlg.ui.components.player.DetailVideoPlayer
import com.zensarel.hlg.ui.components.player.FeedVideoBasePlayer
import com.zensarel.hlg.ui.components.player.PlayerProgressContainer
import com.zensarel.hlg.ui.detail.DetailBaseFragment
import app.detail.charge.DetailCommonViewModel as DetailViewModel
import com.zensarel.hlg.ui.detail.HorizontalVideoActivity
import com.zensarel.hlg.model.media.FeedMediaInfo
import com.zensarel.hlg.model.media.ImageInfo
import app.detail.comment.VideoDetailViewModel as VideoViewModel
import app.detail.comment.FeedViewModelFactory
import app.util.TimeUtils2 as TimeFormatter
import org.rekotlin.StoreSubscriber
import timber.log.Timber

/**
 * 横屏视频播放页
*/
@Route(path = "/app/main/horizontalVideo")
class HorizontalVideoFragment : DetailBaseFragment(), StoreSubscriber<FeedStatusEvent?> {

    private var isMuted = false


    private var pageIndex = 0


    private var isInitialSeekDone = false


    /**
     * Stays -1 until the first non-zero video length arrives; until then the progress observer in
     * loadData ignores position updates.
     */
    private var videoDuration = -1


    /**
     * Updated by the network callback and first set from the active network; no playback code here
     * reads it.
     */
    private var isNetworkConnected = true


    private var seekPosition: Long = 0

    /**
     * Filled by the generated ARouter injector from the "channel" argument; initView shows the
     * same argument as the title.
     */
    @Autowired(name = "channel")
    @JvmField
    var channel: String? = ""

    // 网络状态监听相关变量
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    private var connectivityManager: ConnectivityManager? = null

    /**
     * Only changed through setFullScreen and read by isFullScreen; it does not follow
     * detailModel.fullscreen.
     */
    private  var isFullScreen = false




    /**
     * Scoped to the activity, so other fragments of that activity share its state; the factory
     * unwraps feed, so feed must be set before first use.
     */
    private  val videoViewModel by viewModels<VideoViewModel>({ requireActivity() }) {
        FeedViewModelFactory(feed!!)
    }

    private  val detailViewModel by viewModels<DetailViewModel>()

    /**
     * Saves the playback status, pauses the horizontal video player if it isn't paused yet
     * and switches back to portrait orientation.
     */
    private fun exitFullScreen() {
        // Save playback status
        val videoPosition = videoViewModel.duration.value ?: 0
        val playerState = videoViewModel.playerState.value ?: FeedVideoBasePlayer.PlayState.START
        // Stores the current progress under this item's id; initPlayer restores it when a player
        // for the same itemId is next set up.
        modelProvider.setVideoItem(feed!!.itemId, videoPosition)
        // Pause horizontal video player if not already paused
        if (!requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer).isPaused()) {
            // The player is paused only when it is playing, so an already paused player gets no
            // second pause call.
            requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer).pause()
        }
        // Reset requested orientation to portrait
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
     {
        return inflater.inflate(R.layout.main_fragment_horizontal_video, container, false)
    }

    override fun onDestroyView() {
        // Pauses the player and unregisters the network callback and the store subscription here,
        // so no callback reaches a destroyed view.
        super.onDestroyView()
        // Pause the horizontal video player

            view?.findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer)?.pause()


        networkCallback?.let { callback ->
            connectivityManager?.unregisterNetworkCallback(callback)
        }

        // Unregister callback
        AppStoreHolder.store.unsubscribe(this)
    }

    override fun onPause() {
        super.onPause()

        // playStatus is set to 1 on pause; setupPlayerListeners and the drag handler set 2 and 3.
        videoViewModel.playStatus.value = 1

    }

    override fun onResume() {
        super.onResume()

        val isFullScreen = detailModel.fullscreen
        // Full screen is reported as "single" and split view as "double" in the page-view bundle.
        val mode = if (isFullScreen) "single" else "double"

        TrackHelper.trackPageView(
            "VIDEO_DETAIL", feed!!.itemId,
            FeedBundleBuilder.buildFeedBundle(feed!!, mode)?.apply {
                // An entry without detailModel.playing counts as "roll", otherwise as "click".
                putString("enter_type", if (!detailModel.playing) "roll" else "click")
                putBoolean("is_comment_click", detailModel.shareEnabled)
                putString("page_source", detailModel.pageSource)
            }
        )
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadData()
        initView()
        setupPlayerListeners()
        bindFeedData()
        setupNetworkMonitor()

        // In HorizontalVideoActivity, back saves the position and returns to portrait; returning
        // true marks the back press as handled.
        if(activity is HorizontalVideoActivity){
            (activity as HorizontalVideoActivity).setBackPressedHandler {
                exitFullScreen()
                true
            }
        }
    }

    private fun setupNetworkMonitor() {
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                isNetworkConnected = true

            }

            override fun onLost(network: Network) {
                isNetworkConnected = false
            }
        }

        val networkRequest = NetworkRequest.Builder().build()
        // If the service is null, no callback is registered and the connected flag below becomes
        // false.
        connectivityManager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        networkCallback?.let { callback ->
            connectivityManager?.registerNetworkCallback(networkRequest, callback)
        }

        // 初始化当前网络状态
        isNetworkConnected = connectivityManager?.activeNetworkInfo?.isConnected ?: false
    }


    private fun bindFeedData() {
        detailModel.currentFeedLiveData.value = feed
    }




    private fun setupPlayerListeners() {


        // Binds the player before the seek and drag handlers are attached, so they act on a bound
        // player.
        initPlayer()

        videoViewModel.playStatus.value = 2
        // 设置进度条的拖动和触摸事件
        requireView().findViewById<PlayerProgressContainer>(R.id.hvProgressBar).setOnSeek { progress, _ ->
            seekTo(progress)
        }


        // Dragging sets playStatus to 3 and releasing sets it to 2; the actual seek comes from
        // setOnSeek.
        requireView().findViewById<PlayerProgressContainer>(R.id.hvProgressBar).setOnDrag { _, isDragging ->
            if(isDragging){

                videoViewModel.playStatus.value = 3
            }else{
                videoViewModel.playStatus.value = 2
            }
        }


        // 注册生命周期事件处理播放和暂停
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            // initPlayer only binds if the player is not yet initialized; playback restarts only
            // while tabStateLiveData is 0.
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                 initPlayer()
                if (detailModel.tabStateLiveData.value == 0) {
                    resetPlayer()
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {

                // The leave event is sent only while the player is playing; the pause below always
                // runs.
                if (!requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer).isPaused()) {
                    TrackHelper.trackEvent(
                        "V_PLAY_LEAVE", FeedBundleBuilder.buildFeedBundle(
                            videoViewModel.feed
                        )?.apply{
                            putString("play_place", "detail")
                            // Total watched length is the current position plus full plays times
                            // duration, e.g. position 5000, playCnt 2, duration 30000 gives 5000 +
                            // 2 × 30000 = 65000.
                            putLong("play_length", requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer).currentPosition + requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer).playCnt * requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer).duration)
                            putLong("play_duration", requireView().findViewById<DetailVideoPlayer>(R.id.detailVideo).playDuration)
                            putLong("video_length", requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer).duration)
                            putInt("play_cnt", requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer).playCnt)
                        }
                    )
                }
                requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer).pause()

            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                // Removes this observer at ON_DESTROY so it is not kept after the view lifecycle
                // ends.
                lifecycle.removeObserver(this)
            }
        })


        // Each emission of 0 restarts playback and the progress bar; other values are ignored.
        detailModel.tabStateLiveData.observe(viewLifecycleOwner) { playing ->
            if (playing == 0) {
                resetPlayer()
            }
        }
    }




    private fun initPlayer() {
        // 初始化播放器
        if (!requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer).initialized) {
            // The saved position is used only when it belongs to this item; it is written into the
            // progress LiveData before bind so the player starts from it.
            if (feed!!.itemId == modelProvider.videoItemId) {

                Timber.tag("video detail init ${feed!!.itemId} ${modelProvider.videoItemId} ${modelProvider.position}")
                videoViewModel.duration.value = modelProvider.position
            }
            bindPlayerData()
        }
    }

    private fun bindPlayerData() {
        // Returns early when the view is gone; an already initialized player is not bound again.
        if (!(view?.findViewById<FeedVideoBasePlayer>(R.id.horizontalVideoPlayer) ?: return).initialized) {

            // 绑定视频和封面到播放器
            requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer)?.setLoop(false)

            // Uses the first static cover when there is one, otherwise cover[0], plus the first
            // media entry's video info; both lists must hold at least one item.
            requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer)?.bind(
                cover = feed!!.staticCover?.getOrNull(0) ?: feed!!.cover[0],
                mediaInfo = feed!!.mediaInfoList[0].videoInfo!!,
                lifecycleOwner = this, muteState = detailModel.mutedLiveData,
                playState = videoViewModel.playerState, progress = videoViewModel.duration,
                eventState = videoViewModel.seekPosition, videoLength = videoViewModel.videoLength,
                buffering = videoViewModel.buffering, playCount = videoViewModel.playCount,
                loading = videoViewModel.loading,
            )

            // 设置播放器的配置
            requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer)?.setFullScreenBtnVisibility(View.GONE)
            requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer)?.setReportInfo(
                "beftv_horizon", true, feed?.itemId
            )
        }
    }

    private fun setPlayerCallback() {
        // Pauses the player and passes a callback that sets playStatus to 1.
        view?.findViewById<FeedVideoBasePlayer>(R.id.horizontalVideoPlayer)?.pause {
            videoViewModel.playStatus.value = 1
        }
    }


    /**
     * Uses viewLifecycleOwner, so it must be called after the view exists, as onViewCreated does.
     */
    fun loadData() {

        videoViewModel.duration.observe(viewLifecycleOwner) { playingPosition ->
            if (videoDuration != -1) {
                updateDuration(videoDuration, playingPosition ?: 0)
            }
        }

        videoViewModel.videoLength.observe(viewLifecycleOwner) { duration ->

            val playingPosition = videoViewModel.duration.value ?: 0
            // A new length always refreshes the label, using the current progress or 0 when there
            // is none.
            updateDuration(duration, playingPosition)
        }

        // 监听视频播放状态
        videoViewModel.playerState.observe(viewLifecycleOwner) { status ->
            if (status == FeedVideoBasePlayer.PlayState.START) {
                // Each START state clears the stored seek position.
                seekPosition = 0
            }
        }


        videoViewModel.loading.observe(viewLifecycleOwner) {  }


        videoViewModel.buffering.observe(viewLifecycleOwner) { }

        videoViewModel.playStatus.observe(viewLifecycleOwner) { }

        videoViewModel.playCount.observe(viewLifecycleOwner) {  }



        // 注册状态监听
        AppStoreHolder.store.subscribe(this) { it.select { state -> state.likeState } }
        // Subscribes to the store with only likeState selected, so newState receives only that
        // slice.
        detailModel.mutedLiveData.observe(viewLifecycleOwner) { muted ->
            isMuted = muted
        }
    }



    private fun resetPlayer() {
        // 继续播放并恢复进度条
        requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer).play()

        // Playback and the progress bar are resumed together so the bar keeps moving with the
        // video.
        requireView().findViewById<PlayerProgressContainer>(R.id.hvProgressBar).resume()


    }

    private fun seekTo(position: Int) {
        // The position is written to the progress LiveData before the player seeks, so the label
        // and bar move at once.
        videoViewModel.duration.value=position
            requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer).seekTo(position)
            requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer).play()
            requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer).refreshProgress()


    }

    override fun newState(state: FeedStatusEvent?) {
        if (state==null) return
        // Updates the liked state only when the like map has an entry for this item; states for
        // other items change nothing.
        state.likeHash[feed!!.itemId]?.let {
            detailViewModel.likedLiveData.value = it
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView() {

        val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer).isPaused()) {
                    requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer).play()

                } else {
                    setPlayerCallback()
                }

                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                return true
            }
        })
        // Consumes every touch on the player but passes only down, move and up to the detector; a
        // single tap toggles playback and a double tap is swallowed.
        requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE || event.action == MotionEvent.ACTION_UP) {
                gestureDetector.onTouchEvent(event)
            }
            true
        }
        requireView().findViewById<AppCompatImageView>(R.id.detailPlay).setOnClickListener {
            if (requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer).isPaused()) {
                requireView().findViewById<DetailVideoPlayer>(R.id.horizontalVideoPlayer).play()
            } else {
                setPlayerCallback()
            }
        }

        // Returning true only for ACTION_DOWN claims gestures that start on the container, so they
        // do not reach views behind it.
        requireView().findViewById<ConstraintLayout>(R.id.outerContainer).setOnTouchListener { _, event ->
            event.action == MotionEvent.ACTION_DOWN
        }

        // 初始化状态栏空间高度
        val layoutParams = requireView().findViewById<Space>(R.id.statusBarSpace)?.layoutParams
        (layoutParams as ConstraintLayout.LayoutParams).height = context?.let { ScreenUtils.getStatusBarHeight(it) } ?: 0
        requireView().findViewById<Space>(R.id.statusBarSpace)?.layoutParams = layoutParams

        requireView().findViewById<AppCompatImageView>(R.id.fullScreenOut).setOnClickListener {
            exitFullScreen()
        }




        // 设置视频标题
        arguments?.let {

            requireView().findViewById<AppCompatTextView>(R.id.videoTitle).text = it.getString("channel","")
        }
        requireView().findViewById<PlayerProgressContainer>(R.id.hvProgressBar).setLandscape(true)
    }

    fun setFullScreen(b: Boolean) {
        isFullScreen = b
    }

    fun isFullScreen():Boolean{
        return isFullScreen
    }


    /**
     * Sets the bar maximum and shows the time left; e.g. duration 60000 and position 15000 format
     * 45000.
     */
    private fun updateDuration(duration:Int,playingPosition:Int){
        requireView().findViewById<PlayerProgressContainer>(R.id.hvProgressBar).setMax(duration)
        val progressString = TimeFormatter
            .formatDuration(
                (duration - playingPosition).toLong()
            )
        requireView().findViewById<AppCompatTextView>(R.id.detailTime).text = progressString
        if (duration != 0) {
            // Runs once, on the first non-zero length: it sets progress to 0 and then back so
            // observers see a change, and marks the initial seek done if progress already equals
            // duration.
            if(videoDuration == -1){

                // 清理seek，保证进度同步
                val videoProgress = videoViewModel.duration.value
                videoViewModel.duration.value=0
                videoViewModel.duration.value=videoProgress
                if(videoProgress == duration){
                    isInitialSeekDone = true
                }


                requireView().findViewById<PlayerProgressContainer>(R.id.hvProgressBar).syncProgress()
            }
            // Stored so later progress updates reach updateDuration; a length of 0 leaves it at
            // -1.
            videoDuration = duration
        }
    }

    companion object

}
