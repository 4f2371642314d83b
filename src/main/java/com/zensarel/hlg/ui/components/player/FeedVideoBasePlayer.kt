/*
 * Shows a cover image over a texture view and drives one player for a feed video, while subclasses
 * supply the layout, scaling mode, aspect ratio and cover drawing. A caller first binds shared
 * LiveData states, then play() creates the player when there is none and sets the shared play
 * state to START. Once the player is prepared, observers on the play and mute states start, pause
 * or stop it and set its volume. While it plays, a coroutine copies its position into the progress
 * state every 200 ms and counts loop rounds. release() detaches listeners, observers and the
 * player, and shows the cover again.
 */
package com.zensarel.hlg.ui.components.player

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.detail.pager.DetailStateViewModel
import app.lifecycle.VitaScope as OwnerSource
import app.lifecycle.provider.vita
import com.kwai.video.ksvodplayerkit.KSVodPlayer
import com.kwai.video.ksvodplayerkit.KSVodPlayerBuilder
import com.kwai.video.ksvodplayerkit.KSVodVideoContext
import com.zensarel.hlg.R
import com.zensarel.hlg.model.media.ImageInfo
import com.zensarel.hlg.model.media.VideoInfo
import com.zensarel.hlg.ui.components.detail.TextureRenderView
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class FeedVideoBasePlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Null until createPlayer and again after release; isPlayerNull and every call on it go
     * through this null check.
     */
    var ksVodPlayer: KSVodPlayer? = null
    /**
     * Made when the texture becomes available and kept, so that a player created later can be
     * handed it in createPlayer; released when the texture is destroyed.
     */
    private var surface: Surface? = null

    /**
     * Kept from bind until the player is prepared, when the play and mute observers are registered
     * on it.
     */
    private var lifecycleOwner: LifecycleOwner? = null

    lateinit var mediaInfo: VideoInfo
    lateinit var coverInfo: ImageInfo
    /**
     * Size and sample aspect ratio come from the size-change listener; the prepared listener
     * reuses sarNum and sarDen because it only reads width and height.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0
    private var sarNum: Int = 0
    private var sarDen: Int = 0
    /**
     * Set by bind and cleared by release; the position loop keeps running only while it is true.
     */
    var initialized: Boolean = false
    private var positionJob: Job? = null

    /**
     * These states belong to the caller and stay null until bind; the last four may stay null, so
     * every write goes through ?.
     */
    private var muteState: MutableLiveData<Boolean>? = null
    private var playState: MutableLiveData<PlayState>? = null
    private var progress: MutableLiveData<Int>? = null
    private var eventState: MutableLiveData<Int>? = null
    private var videoLength: MutableLiveData<Int>? = null
    private var buffering: MutableLiveData<Boolean>? = null
    private var playCount: MutableLiveData<Int>? = null
    private var loading: MutableLiveData<Boolean>? = null

    /** Whether the video starts over at its end (createPlayer passes it on). */
    private var looping: Boolean = true

    /** Times the video has come round to its start again while playing. */
    var playCnt: Int = 0
        private set

    /**
     * Time played in earlier stretches; playStartedAt is the elapsedRealtime at which the current
     * stretch began, or 0 while the clock is stopped.
     */
    private var playedMs: Long = 0L
    private var playStartedAt: Long = 0L

    /** Page name, whether to report, and feed id for the play reports of this view. */
    var reportPage: String? = null
        private set
    var reportEnabled: Boolean = false
        private set
    var reportFeedId: String? = null
        private set

    abstract fun bindCover(coverView: AppCompatImageView, coverImage: ImageInfo)

    // resolve the shared view model according to the owner source the builder reports
    private val playerViewModel: DetailStateViewModel = vita(this).with(OwnerSource.GlobalScope).let { builder ->
        when (val source = builder.owner) {
            is OwnerSource.DeferredScope -> vita(source)
                .createSingleProvider(source.lifecycleOwner, null)[DetailStateViewModel::class.java]
            is OwnerSource.LifecycleScope -> vita(source)
                .createMultipleProvider(DetailStateViewModel::class.java, source.lifecycleOwner, null)[DetailStateViewModel::class.java]
            is OwnerSource.GlobalScope -> vita(source)
                .createGlobalProvider(null)[DetailStateViewModel::class.java]
        }
    }

    abstract val layoutResId: Int
    abstract val scaleMode: Int
    abstract val aspectRatio: Int

    /**
     * Looked up lazily, so it must not be read before init has inflated the layout, or
     * findViewById finds nothing.
     */
    private val playerView: TextureRenderView by lazy {
        findViewById(R.id.detail_play_view)
    }

    val coverView: AppCompatImageView by lazy {
        findViewById(R.id.image_view)
    }

    init {
        // Inflation has to come before coverView and playerView are touched below. The cover stays
        // visible until the player reports event 3.
        LayoutInflater.from(context).inflate(layoutResId, this, true)
        coverView.visibility = View.VISIBLE
        playerView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // If a player already exists it draws here at once; otherwise createPlayer picks
                // up the stored surface.
                val surface = Surface(surface)
                this@FeedVideoBasePlayer.surface = surface
                ksVodPlayer?.setSurface(surface)
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {

            }

            override fun onSurfaceTextureDestroyed(
                surface: SurfaceTexture
            ): Boolean {
                // The player is detached before the surface is released, so it stops drawing into
                // it. Returning true lets the view release the texture itself.
                ksVodPlayer?.setSurface(null)
                this@FeedVideoBasePlayer.surface?.release()
                this@FeedVideoBasePlayer.surface = null
                return true
            }

            override fun onSurfaceTextureUpdated(
                surface: SurfaceTexture
            ) {

            }
        }
    }

    /**
     * Only the shared state is changed here. A new player starts later, when the prepared listener
     * registers the observer and LiveData hands it the current START value.
     */
    fun play() {
        if (isPlayerNull()) {
            createPlayer()
        }
        // The guard avoids resending START to observers, which would cancel and relaunch the
        // position job.
        if (playState?.value != PlayState.START) {
            playState?.value = PlayState.START
        }
    }

    fun isPlayerNull() = ksVodPlayer == null

    /**
     * True for PAUSE and STOP, and also when no state is bound.
     */
    fun isPaused(): Boolean = playState?.value != PlayState.START

    /** Pauses, then tells the caller. */
    fun pause(callback: () -> Unit) {
        pause()
        callback()
    }

    fun setLoop(loop: Boolean) {
        // Stored so that a player created later gets the same setting.
        looping = loop
        ksVodPlayer?.setLooping(loop)
    }

    /** Position in ms; 0 without a player. */
    val currentPosition: Long
        get() = ksVodPlayer?.currentPosition ?: 0L

    /** Length of the video in ms; 0 until prepared. */
    val duration: Long
        get() = ksVodPlayer?.duration ?: 0L

    /** Time spent playing in ms, the running stretch included. */
    val playDuration: Long
        get() = playedMs + if (playStartedAt > 0L) android.os.SystemClock.elapsedRealtime() - playStartedAt else 0L

    /**
     * Progress is written too, so a player prepared afterwards resumes from this position.
     */
    fun seekTo(position: Int) {
        ksVodPlayer?.seekTo(position.toLong())
        progress?.value = position
    }

    /** Hands the player's position to the progress state at once. */
    fun refreshProgress() {
        ksVodPlayer?.let { progress?.value = it.currentPosition.toInt() }
    }

    /** The full-screen button of this view, where its layout holds one. */
    fun setFullScreenBtnVisibility(visibility: Int) {
        findViewById<View>(R.id.fullScreen)?.visibility = visibility
    }

    fun setReportInfo(page: String, enabled: Boolean, feedId: String?) {
        reportPage = page
        reportEnabled = enabled
        reportFeedId = feedId
    }

    /**
     * Adds the running stretch to the total, for example a start at 10000 and a current time of
     * 12500 add 2500 ms. Because playStartedAt is then reset to 0, a second call adds nothing.
     */
    private fun stopPlayClock() {
        if (playStartedAt > 0L) {
            playedMs += android.os.SystemClock.elapsedRealtime() - playStartedAt
            playStartedAt = 0L
        }
    }

    fun pause() {
        if (playState?.value != PlayState.PAUSE) {
            playState?.value = PlayState.PAUSE
        }
    }

    fun release() {
        initialized = false
        positionJob?.cancel()
        positionJob = null
        stopPlayClock()
        // Listeners are cleared before the async release, so no late callback reaches this view.
        ksVodPlayer?.setOnPreparedListener(null)
        ksVodPlayer?.setOnEventListener(null)
        ksVodPlayer?.setOnErrorListener(null)
        ksVodPlayer?.setVideoSizeChangedListener(null)
        ksVodPlayer?.setCacheSessionListener(null)
        ksVodPlayer?.releaseAsync()
        ksVodPlayer = null
        // After this, changes to the shared states no longer drive this view; the cover is shown
        // for the next bind.
        playState?.removeObserver(playStateObserver)
        muteState?.removeObserver(muteObserver)
        coverView.visibility = View.VISIBLE
        lifecycleOwner = null
    }

    /**
     * Stores the shared states and draws the cover, but creates no player. It must run before
     * createPlayer, which reads the lateinit mediaInfo.
     */
    open fun bind(
        cover: ImageInfo,
        mediaInfo: VideoInfo,
        lifecycleOwner: LifecycleOwner,
        muteState: MutableLiveData<Boolean>,
        playState: MutableLiveData<PlayState>,
        progress: MutableLiveData<Int>,
        eventState: MutableLiveData<Int>
    ) {
        this.initialized = true
        this.mediaInfo = mediaInfo
        this.muteState = muteState
        this.playState = playState
        this.progress = progress
        this.eventState = eventState
        coverInfo = cover
        bindCover(coverView, cover)
        this.lifecycleOwner = lifecycleOwner
    }

    /** bind, plus the state the landscape page follows: length, buffering, rounds played, loading. */
    fun bind(
        cover: ImageInfo,
        mediaInfo: VideoInfo,
        lifecycleOwner: LifecycleOwner,
        muteState: MutableLiveData<Boolean>,
        playState: MutableLiveData<PlayState>,
        progress: MutableLiveData<Int>,
        eventState: MutableLiveData<Int>,
        videoLength: MutableLiveData<Int>?,
        buffering: MutableLiveData<Boolean>?,
        playCount: MutableLiveData<Int>?,
        loading: MutableLiveData<Boolean>?
    ) {
        bind(cover, mediaInfo, lifecycleOwner, muteState, playState, progress, eventState)
        this.videoLength = videoLength
        this.buffering = buffering
        this.playCount = playCount
        this.loading = loading
    }

    /**
     * Builds a player for mediaInfo.url, applies the surface, looping and scaling, wires the
     * listeners and prepares asynchronously. The loading state stays true until the player is
     * prepared or reports an error.
     */
    fun createPlayer() {
        val builder = KSVodPlayerBuilder(context)
        builder.setPlayVideoContext(KSVodVideoContext().apply {
            mEnterAction = "feed_player"
            mClickTime = System.currentTimeMillis()
        })
        builder.setDataSource(mediaInfo.url)
        ksVodPlayer = builder.build()
        loading?.value = true

        // A surface exists here only if the texture was already available; otherwise the texture
        // listener hands it over later.
        surface?.let {
            ksVodPlayer!!.setSurface(it)
        }

        ksVodPlayer?.apply {
            setLooping(looping)
            setVideoScalingMode(scaleMode)
            setVideoSizeChangedListener { width, height, sarNum, sarDen ->
                videoWidth = width
                videoHeight = height
                this@FeedVideoBasePlayer.sarNum = sarNum
                this@FeedVideoBasePlayer.sarDen = sarDen
                // Zero sizes are skipped, so the render view keeps its previous measurements until
                // real ones arrive.
                if (videoWidth != 0 && videoHeight != 0) {
                    playerView.setVideoSize(videoWidth, videoHeight)
                    playerView.setAspectRatio(aspectRatio)
                    playerView.setSampleAspectRatio(this@FeedVideoBasePlayer.sarNum, this@FeedVideoBasePlayer.sarDen)
                    requestLayout()
                }
            }
            setOnPreparedListener {
                // Seeks to the saved progress, so a player prepared with progress at 4200 resumes
                // at 4200 ms.
                seekTo(progress?.value?.toLong() ?: 0)
                playerViewModel.reset()
                loading?.value = false
                videoLength?.value = (ksVodPlayer?.duration ?: 0L).toInt()
                videoWidth = ksVodPlayer?.kwaiMediaPlayer?.getVideoWidth() ?: 0
                videoHeight = ksVodPlayer?.kwaiMediaPlayer?.getVideoHeight() ?: 0
                if (videoWidth != 0 && videoHeight != 0) {
                    playerView.setVideoSize(videoWidth, videoHeight)
                    playerView.setAspectRatio(aspectRatio)
                    playerView.setSampleAspectRatio(sarNum, sarDen)
                }

                // LiveData delivers the current values to newly registered observers, so a START
                // set earlier by play() begins playback here, and the mute setting is applied
                // straight away.
                lifecycleOwner?.let { owner ->
                    playState?.observe(owner, playStateObserver)
                    muteState?.observe(owner, muteObserver)
                }
            }

            setOnEventListener { info, extra ->
                Timber.tag("FeedVideoBasePlayer").d("info: $info")
                // event 3: the video is showing, so the cover is hidden
                if (info == 3) {
                    coverView.visibility = View.GONE
                }
                // 701 / 702: buffering starts / ends
                if (info == 701) buffering?.value = true
                if (info == 702) buffering?.value = false
                // Every event number is forwarded after the cover and buffering states are
                // updated.
                eventState?.value = info
            }

            setOnErrorListener { what, extra ->
                Timber.tag("FeedVideoBasePlayer").d("error: $what")
                loading?.value = false
                // STOP reaches the player only through the play-state observer, and that observer
                // exists only once the player has been prepared.
                playState?.value = PlayState.STOP
            }

            prepareAsync()
        }
    }

    /**
     * A null value leaves the volume as it is; true sets both channels to 0, and false sets them
     * to full.
     */
    private val muteObserver: Observer<Boolean> = Observer { mute ->
        mute?.let {
            if (it) {
                ksVodPlayer?.setVolume(0f, 0f)
            } else {
                ksVodPlayer?.setVolume(1f, 1f)
            }
        }
    }

    private val playStateObserver: Observer<PlayState> = Observer { state ->
        when(state) {
            PlayState.START -> {
                ksVodPlayer?.start()
                // The clock starts only if it is not already running, so a repeated START does not
                // reset the stretch.
                if (playStartedAt == 0L) playStartedAt = android.os.SystemClock.elapsedRealtime()
                // The old job is cancelled first, so only one polling loop runs at a time.
                positionJob?.cancel()
                positionJob = launchPositionJob(ksVodPlayer)
            }
            PlayState.PAUSE -> {
                ksVodPlayer?.pause()
                // PAUSE and STOP both stop the clock and end the polling, so progress keeps the
                // last position that was polled.
                stopPlayClock()
                positionJob?.cancel()
            }
            PlayState.STOP -> {
                ksVodPlayer?.stop()
                stopPlayClock()
                positionJob?.cancel()
            }
        }
    }

    /**
     * Returns null without a player. The loop ends when the state leaves START, when release
     * clears initialized, or when the job is cancelled during its delay.
     */
    private fun launchPositionJob(player: KSVodPlayer?): Job? {
        return player?.let {
            MainScope().launch {
                while (playState?.value == PlayState.START && initialized) {
                    val position = it.currentPosition.toInt()
                    // Back near the start while looping: one more round played.
                    val last = progress?.value ?: 0
                    // A jump back by more than half the length counts as one round. For example,
                    // with a duration of 10000, a last value of 9800 and a position of 150, the
                    // gap is 9650, which is more than 5000, so playCnt goes up.
                    if (looping && position < last && last - position > it.duration / 2) {
                        playCnt++
                        playCount?.value = playCnt
                    }
                    progress?.value = position
                    delay(200)
                }
            }
        }
    }

    /**
     * The values shared through the play state; the observer maps START, PAUSE and STOP to the
     * player's start, pause and stop calls.
     */
    enum class PlayState {
        START, PAUSE, STOP;
    }

    companion object
}
