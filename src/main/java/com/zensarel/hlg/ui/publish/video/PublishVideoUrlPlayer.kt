package com.zensarel.hlg.ui.publish.video

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.zensarel.hlg.model.media.ImageInfo
import com.zensarel.hlg.model.media.VideoInfo
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import com.zensarel.hlg.ui.components.player.FeedVideoBasePlayer

import app.player.params.PlayerParams

/**
 * Publish Video URL Player
 * 
 * A specialized video player for preview and playback within the publishing workflow
 * 
 * Key Responsibilities:
 * - Manage video playback during publishing
 * - Handle cover image display
 * - Provide lifecycle-aware player management
 */
class PublishVideoUrlPlayer @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : FeedVideoBasePlayer(context, attrs, defStyleAttr) {

    // Player session tracking
    private lateinit var videoInfo: VideoInfo
    private lateinit var imageInfo: ImageInfo
    private var sessionId: String? = null
    private var creationId: String? = null
    internal var loadingDialog: HlgLoadingDialog? = null

    // State LiveData handed to the player
    private val liveDataState: MutableLiveData<Int> = MutableLiveData()

    // Status LiveData handed to the player
    private val liveStatus: MutableLiveData<Int> = MutableLiveData()

    // Observers for player state changes
    private val loadingObserver: Observer<Int> = Observer { loadingDialog?.dismiss() }
    /**
     * Any status value both dismisses the loading dialog and reports the error through errorCallback.
     */
    private val statusObserver: Observer<Int> = Observer {
        loadingDialog?.dismiss()
        errorCallback?.invoke()
    }

    // Callbacks
    private var errorCallback: (() -> Unit)? = null
    internal lateinit var quitCallback: () -> Unit

    /**
     * Determine aspect ratio mode based on video dimensions
     * 
     * @return 0 for landscape/square videos, 1 for portrait videos
     */
    override val aspectRatio: Int get() {
        // The aspect ratio uses float division with a threshold of 1. For example, 1920x1080 gives
        // 1.78, so 0; 1080x1920 gives 0.56, so 1; a square video gives 1.0, so 0.
        return if (mediaInfo.width.toFloat() / mediaInfo.height >= 1) 0 else 1
    }

    /**
     * The base player asks for a scaling mode too: a landscape video fits (1), a portrait one fills
     * (2), as the detail player does.
     */
    override val scaleMode: Int get() = if (mediaInfo.width.toFloat() / mediaInfo.height >= 1) 1 else 2

    /**
     * Configure layout resource for the player
     */
    override val layoutResId: Int get() {
        return R.layout.layout_player
    }

    override fun bindCover(coverView: AppCompatImageView, coverInfo: ImageInfo) {
        // Use center crop/inside based on aspect ratio
        val transformation: BitmapTransformation = if (mediaInfo.width.toFloat() / mediaInfo.height >= 1) {
            CenterInside()
        } else {
            CenterCrop()
        }
        Glide.with(coverView).load(coverInfo.url)
            .apply(RequestOptions().transform(transformation))
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(MultiTransformation<Bitmap>(transformation)))
            .into(coverView)
    }

    /**
     * Initialize and configure the video player
     * 
     * Sets up player parameters, observers, and lifecycle management
     */
    fun setupPlayer(
        context: Context,
        videoInfo: VideoInfo,
        imageInfo: ImageInfo,
        sessionId: String,
        creationId: String,
        lifecycle: Lifecycle,
        lifecycleOwner: LifecycleOwner,
         quit: () -> Unit,
         error: () -> Unit
    ) {
        // Store media information
        this.videoInfo = videoInfo
        this.imageInfo = imageInfo
        this.sessionId = sessionId
        this.creationId = creationId
        errorCallback = error
        // The callbacks must be assigned before the status observer is registered, because that
        // observer calls the error callback.
        quitCallback = quit
        // Initialize loading dialog
        loadingDialog = HlgLoadingDialog(context, context.getString(R.string.hlg_loading), false)
        loadingDialog?.show()
        // Configure observers
        liveDataState.observe(lifecycleOwner, loadingObserver)
        liveStatus.observe(lifecycleOwner, statusObserver)
        // Start playback immediately
        startPlayback(lifecycleOwner)
        // Lifecycle-aware player management
        lifecycle.addObserver(object : LifecycleObserver {
            /**
             * Pause player during lifecycle pause
             */
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE) fun onPause() = release()
            /**
             * Resume player during lifecycle resume
             */
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME) fun onResume() {
                // Initialization happens only if the player reports it is not initialized.
                // Playback is then started asynchronously.
                startPlayback(lifecycleOwner)
                play()
            }
            /**
             * Cleanup player resources during destruction
             */
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY) fun onDestroy() {
                // The observer unregisters itself so it does not stay attached to the lifecycle
                // after destruction.
                lifecycle.removeObserver(this)
                loadingDialog?.dismiss()
                release()
                // Remove LiveData observers
                liveDataState.removeObserver(loadingObserver)
                liveStatus.removeObserver(statusObserver)
            }
        })
    }

/**
 * Initialize the player if it is not initialized yet
 */
private  fun startPlayback(lifecycleOwner:LifecycleOwner) {
    // This guard keeps repeated calls, such as those on resume, from initializing the player
    // twice.
    if (!initialized) {
        // Configure player parameters
        val params = PlayerParams(
                eventState = liveDataState,
                errorState = liveStatus
         )
        bind(imageInfo, videoInfo, lifecycleOwner, MutableLiveData(params.mute), params.playState, params.progress, params.eventState)
        play()
    }
}


}
