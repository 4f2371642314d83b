/*
 * Shows a long video in the feed in a fixed 16:9 box and loads its cover image to fill that box.
 * Once the media has a known size, onMeasure sets the height from the width. bindCover then makes
 * the cover view match the measured size and has Glide load the cover URL, center-cropped and
 * decoded at exactly those pixels. The layout resource and aspect-ratio value are supplied as
 * overrides of FeedVideoBasePlayer.
 */
package com.zensarel.hlg.ui.components.player

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.model.media.ImageInfo

class LongVideoFeedVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FeedVideoBasePlayer(context, attrs, defStyleAttr) {
    override val layoutResId: Int
        get() = 2131493566
    override val aspectRatio: Int
        get() = 1

    override fun bindCover(
        coverView: AppCompatImageView,
        coverInfo: ImageInfo
    ) {
        // The view is resized only when its size differs, because updateLayoutParams sets the
        // params again and so requests a new layout each time it runs.
        if (coverView.width != measuredWidth || coverView.height != measuredHeight) {
            coverView.updateLayoutParams<ViewGroup.LayoutParams> {
                width = measuredWidth
                height = measuredHeight
            }
        }
        // A plain colored GradientDrawable stands in until the image arrives, and override makes
        // Glide decode at the box size rather than the source size.
        Glide.with(coverView)
            .load(coverInfo.url)
            .placeholder(
                GradientDrawable().apply {
                    setColor(ContextCompat.getColor(context, 2131102133))
                }
            )
            .apply(RequestOptions().transform(CenterCrop()))
            .override(measuredWidth, measuredHeight)
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(MultiTransformation(
                CenterCrop()
            )))
            .into(coverView)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // When either media dimension is still 0, the parent's specs are used unchanged.
        if (mediaInfo.width == 0 || mediaInfo.height == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        // Only the width is taken from the parent, and the media's own ratio is ignored. For
        // example, 1080 * 9 / 16 = 607.5, which toInt truncates to 607, so the player measures
        // 1080 x 607 exactly.
        val fixedHeight = (parentWidth * 9f / 16f).toInt()
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY)
        )
    }
}
