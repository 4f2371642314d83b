/*
 * Shows a feed video in a base player, sizing itself from the video's width and height when its
 * height is not fixed, with a rounded, center-cropped cover image sized to the player. bind hands
 * all the LiveData to the base class. It then makes the mute button flip muteState and swap its
 * icon, and on each progress update it shows the time left from ksVodPlayer. onMeasure calls
 * loadCover after every measure. loadCover remembers the url and size of its last load in
 * loadedCover, so only a real change starts a new Glide load, posted so the new layout params
 * apply first.
 */
package com.zensarel.hlg.ui.components.player

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.util.TimeUtils2 as RelativeTimeFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.zensarel.hlg.model.media.ImageInfo
import com.zensarel.hlg.model.media.VideoInfo
import org.jetbrains.anko.dimen

class FeedVideoPlayer@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FeedVideoBasePlayer(context, attrs, defStyleAttr) {
    override fun bindCover(
        coverView: AppCompatImageView,
        coverInfo: ImageInfo,
    ) {
        // Before the first measure the measured size is 0×0, so this call sizes the cover to zero.
        // The later call from onMeasure sees a new size and loads again.
        loadCover(coverView, coverInfo)
    }

    override val scaleMode: Int
        get() = 2

    override val aspectRatio get() = 1

    override val layoutResId get() = R.layout.rn_feed_video_player
    /**
     * Looked up on first access rather than at construction, so the lookup runs only once the
     * layout's views exist.
     */
    private val muteButtonLazy = lazy { findViewById<AppCompatImageView>(R.id.mute_button) }
    private val muteButton: AppCompatImageView by muteButtonLazy

    class MuteClickListener(private val muteState: MutableLiveData<Boolean>) : View.OnClickListener {
        override fun onClick(view: View) {
            // Flips the state: false becomes true, true becomes false, and null becomes false,
            // because null == false is false.
            this.muteState.value = this.muteState.value == false
        }
    }

    override fun bind(
        cover: ImageInfo,
        mediaInfo: VideoInfo,
        lifecycleOwner: LifecycleOwner,
        muteState: MutableLiveData<Boolean>,
        playState: MutableLiveData<FeedVideoBasePlayer.PlayState>,
        progress: MutableLiveData<Int>,
        eventState: MutableLiveData<Int>,
    ) {
        // The base binding runs first; the observers below add only the mute icon and the
        // remaining-time text.
        super.bind(cover, mediaInfo, lifecycleOwner, muteState, playState, progress, eventState)
        // 静音按钮点击监听
        muteButton.setOnClickListener(MuteClickListener(muteState))

        // 静音状态变化监听
        muteState.observe(lifecycleOwner) { isMuted ->
            isMuted?.let { muted ->
                if (muted) {
                    // A null mute value is skipped, so the icon keeps whatever it last showed.
                    muteButton.setImageResource(R.drawable.icon_mute)
                } else {
                    muteButton.setImageResource(R.drawable.icon_unmute)
                }
            }
        }
        // The emitted progress value is ignored: each update works out time left as duration minus
        // currentPosition, e.g. 60000 − 15000 = 45000 passed to formatDuration. Nothing changes
        // while ksVodPlayer is null.
        progress.observe(lifecycleOwner){
            ksVodPlayer?.apply {
                val durationView = findViewById<AppCompatTextView>(R.id.duration)
                val remainingTime = this.duration - this.currentPosition
                val text = RelativeTimeFormatter.formatDuration(remainingTime)
                durationView.text = text
            }
        }
    }



    /** The cover url and size of the last load: a measure that changes neither loads nothing anew. */
    private var loadedCover: Triple<String?, Int, Int>? = null

    /**
     * Sizes the cover to this view's last measured size, then loads in a post so the new layout
     * params take effect first. Called from onMeasure too, but loads only when the cover's url or
     * this view's measured size changed since the last load.
     */
    fun loadCover(coverView: AppCompatImageView, coverInfo: ImageInfo) {
        // A finished load asks for layout, so reloading on every measure would never end.
        val cover = Triple(coverInfo.url, measuredWidth, measuredHeight)
        if (cover == loadedCover) return
        loadedCover = cover
        // 控制高度
        val layoutParams = coverView.layoutParams
        // The cover takes this view's full measured size, so it always fills the player.
        layoutParams.width = measuredWidth
        layoutParams.height = measuredHeight
        coverView.layoutParams = layoutParams
        coverView.post {
            val activity = findActivity(coverView.context)
            // The load is skipped when no Activity is found along the context's wrapper chain, or
            // when that Activity is finishing.
            if (activity != null && !activity.isFinishing) {
                val cornerRadius = context.dimen(R.dimen.hlg_layout_8dp)
                val requestBuilder = Glide.with(coverView)
                    .load(coverInfo.url)
                    .placeholder(GradientDrawable().apply {
                        // The grey placeholder uses the same 8dp radius as the loaded image, so
                        // its corners match.
                        setColor(ContextCompat.getColor(context, R.color.grey8))
                        setCornerRadius(context.resources.getDimension(R.dimen.hlg_layout_8dp))
                    })
                    .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(cornerRadius)))
                val resultRadius =
                    coverView.context.resources.getDimensionPixelSize(R.dimen.hlg_layout_8dp)
                // Animated WebP results get their own transformation, so each frame is also
                // center-cropped and rounded with the same radius.
                requestBuilder.optionalTransform(
                    WebpDrawable::class.java,
                    WebpDrawableTransformation(
                        MultiTransformation(CenterCrop(), RoundedCorners(resultRadius))
                    )
                )
                    .into(coverView)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val modeH = MeasureSpec.getMode(heightMeasureSpec)
        when (modeH) {
            // Worked example with width 1080: a 720×1280 video (ratio 0.56) gives 1080; 1920×1080
            // (ratio 1.78 ≥ 16/9) gives 607; 1200×800 (ratio 1.5) gives 1080·800/1200 = 720. A
            // zero video height makes the ratio infinite and gives 16:9. When both sides are zero
            // the ratio is NaN, and that gives a square.
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                // 高度未限定时按视频宽高比计算：不宽于1:1时取1:1，宽于16:9时取16:9，其余按原比例
                val width = MeasureSpec.getSize(widthMeasureSpec)
                val height =
                    if (!(mediaInfo.width.toFloat() / mediaInfo.height > 1)) {
                        width
                    } else if (mediaInfo.width.toFloat() / mediaInfo.height >= (16 / 9f)) {
                        (width * 9f / 16f).toInt()
                    } else {
                        width * mediaInfo.height / mediaInfo.width
                    }
                super.onMeasure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
                )
            }

            // An exact height from the parent is used as is, with no aspect rule.
            MeasureSpec.EXACTLY -> {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
        // Runs after super.onMeasure so loadCover reads the new measured size. The loadedCover
        // check keeps the layout requested by a finished load from reloading again and again.
        loadCover(coverView, coverInfo)
    }

    /**
     * Unwraps baseContext step by step until an Activity is found. It returns null when the chain
     * ends in a context that is neither an Activity nor a wrapper.
     */
    fun findActivity(context: Context): Activity? {
        if (context is Activity) {
            return context
        } else if (context is ContextWrapper) {
            return findActivity(context.baseContext)
        }
        return null
    }
}
