/*
 * Chooses cover scaling and two integer modes for the detail player from the media's
 * width-to-height ratio; cover binding, aspectRatio and scaleMode each repeat the same ratio test,
 * so they always land on the same branch.
 */
package com.zensarel.hlg.ui.components.player

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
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

/**
 * The player of the detail pages: the video page (/app/detail/video) and the landscape page
 * (/app/main/horizontalVideo).
 */
class DetailVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FeedVideoBasePlayer(context, attrs, defStyleAttr) {


    override val layoutResId: Int
        get() = R.layout.layout_detail_video_player

    override fun bindCover(coverView: AppCompatImageView, coverInfo: ImageInfo) {
        // Landscape media fits inside the view, portrait media fills it
        val scale: BitmapTransformation =
            if (mediaInfo.width.toFloat() / mediaInfo.height >= 1) CenterInside() else CenterCrop()
        // The WebP transform wraps the same scale so animated covers crop or fit exactly like
        // still ones.
        Glide.with(coverView)
            .load(coverInfo.url)
            .apply(RequestOptions().transform(scale))
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(MultiTransformation(scale))
            )
            .into(coverView)
    }

    /**
     * A 1920x1080 video gives 1.78, so 0; a 1080x1920 video gives 0.56, so 1; a square video
     * counts as wide.
     */
    override val aspectRatio: Int
        get() = if (mediaInfo.width.toFloat() / mediaInfo.height >= 1) {
            0
        } else {
            1
        }


    /**
     * A zero height gives NaN when width is also zero, taking the second branch; any other width
     * gives infinity, taking the first.
     */
    override val scaleMode: Int
        get() = if (mediaInfo.width.toFloat() / mediaInfo.height >= 1) {
            1
        } else {
            2
        }

}
