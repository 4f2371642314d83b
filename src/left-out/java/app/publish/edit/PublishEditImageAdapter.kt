/*
 * Epoxy model that binds one image entry of the publish editor. It sizes a thumbnail frame from
 * the image's aspect ratio, loads the bitmap into it with Glide, and shows two add buttons around
 * it only while the entry is selected. bind reads the image model from publishEditModel and
 * computes a 32dp base width and a derived height. It then either applies the selected or
 * unselected size at once or, when animate is set and the frame has already been laid out, runs a
 * 150 ms animator from the frame's current size and alpha. Clicks leave through selectListener and
 * thumbnailAddClickListener, which must be assigned before the views are clicked.
 */
package app.publish.edit

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.zensarel.hlg.model.publish.edit.PublishEditImageModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.zensarel.hlg.ui.components.publish.PublishAddButton
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.jetbrains.anko.dip

abstract class PublishEditImageAdapter : EpoxyModelWithHolder<PublishEditImageAdapter.ImageViewHolder>() {

    /**
     * Called with the entry's epoxyId and true when the thumbnail is clicked, by way of
     * ThumbnailClickListener.
     */
    lateinit var selectListener: (id: String, requestFocus: Boolean) -> Unit

    /**
     * Called from the add buttons with the clicked view, -1 for the top button or 0 for the bottom
     * one, and the image's uri.
     */
    lateinit var thumbnailAddClickListener: (view: View, index: Int, uri: String) -> Unit

    var selectedPosition = -1


    /**
     * When true and the frame already has a measured size, bind animates between sizes instead of
     * jumping to them.
     */
    var animate = false

    lateinit var publishEditModel: PublishEditModel

    /**
     * Reassigned from publishEditModel on every bind, so the add-button click lambdas read the
     * model of the latest bind.
     */
    lateinit var publishEditImageModel: PublishEditImageModel

    override fun bind(holder: ImageViewHolder) {
        super.bind(holder)
        val context = holder.thumbnail.context
        // Throws if the model has no image model, so this model may only be bound for entries that
        // carry one.
        publishEditImageModel = publishEditModel.imageModel!!
        val thumbnailSize = context.dip(32)
        // Despite its name this is the frame's height: the base width scaled by the image's aspect
        // ratio, e.g. an 800x600 image at a 64px base gives 48.
        val thumbnailWidth =
            calculateThumbnailWidth(thumbnailSize, publishEditImageModel.rawHeight, publishEditImageModel.rawWidth)
        sizeAddButtons(holder, thumbnailSize)

        // A zero width or height means the frame has not been laid out yet, so there is no current
        // size to animate from and the target size is applied directly.
        if (animate && holder.thumbContainer.width != 0 && holder.thumbContainer.height != 0) {
            if (publishEditModel.selected) {
                // Selected entries use the reverse animator, starting from the frame's current
                // size and alpha; the end height is passed before the end width.
                createReverseAnimator(
                    holder.thumbContainer.width,
                    holder.thumbContainer.height,
                    holder.thumbContainer.alpha,
                    thumbnailWidth,
                    thumbnailSize,
                    holder
                ).start()
            } else {
                // Shrinks the frame from its current size to the unselected size and fades it
                // toward 0.5 alpha, hiding the border when it starts.
                createAnimator(
                    holder.thumbContainer.width,
                    holder.thumbContainer.height,
                    holder.thumbContainer.alpha,
                    thumbnailWidth,
                    thumbnailSize,
                    holder
                ).start()
            }
        } else {
            // Without animation, selected entries get the enlarged bordered size and the others
            // the plain half-transparent one.
            if (publishEditModel.selected) {
                applyHighlightSize(holder, thumbnailSize, thumbnailWidth)
            } else {
                applySelectedSize(holder, thumbnailSize, thumbnailWidth)
            }
        }
        // Decodes at the frame's base size with center crop and 2dp rounded corners; override
        // takes width then height.
        Glide.with(holder.thumbnail)
            .load(publishEditImageModel.bitmap)
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(context.dip(2))))
            .override(thumbnailSize, thumbnailWidth)
            .into(holder.thumbnail)
        // A new listener is set on every bind so a click reports this model's current epoxyId.
        holder.thumbnail.setOnClickListener(ThumbnailClickListener(this))
    }

    // Thumbnail height for the given width; aspect ratios beyond 16:9 either way are clamped
    fun calculateThumbnailWidth(thumbnailSize: Int, rawHeight: Int, rawWidth: Int) =
        when {
            // 1.7777778 is 16/9; images wider than 16:9 get a height of width*9/16, e.g. 64 gives
            // 36. A zero rawHeight gives infinity here and lands in this branch.
            rawWidth / rawHeight.toFloat() > 1.7777778f ->
                thumbnailSize / 16f * 9f
            // Images taller than 9:16 are capped at width*16/9, e.g. 64 gives 113 after
            // truncation. If both raw sides are zero, every comparison fails and the else branch
            // yields NaN, which toInt turns into 0.
            rawHeight / rawWidth.toFloat() > 1.7777778f ->
                thumbnailSize / 9f * 16f
            else -> thumbnailSize / rawWidth.toFloat() * rawHeight
        }.toInt()

    /**
     * Builds but does not start an eased 150 ms animator; its parameters list endHeight before
     * endWidth, while the listeners take endWidth before endHeight.
     */
    fun createAnimator(
        startWidth: Int,
        startHeight: Int,
        startAlpha: Float,
        endHeight: Int,
        endWidth: Int,
        holder: ImageViewHolder
    ): Animator {
        return ValueAnimator.ofFloat(0f, 1f).also { animator ->
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.duration = 150
            animator.addUpdateListener(ThumbnailResizeListener(holder, startWidth, endWidth, startHeight, endHeight, startAlpha))
            animator.addListener(ThumbnailFadeListener(holder, startWidth, endWidth, startHeight, endHeight, startAlpha))
        }

    }

    /**
     * Same timing and easing as createAnimator, but driven by ExpandAnimatorUpdater and
     * FadeInAnimatorListener for the selecting direction.
     */
    fun createReverseAnimator(
        startWidth: Int,
        startHeight: Int,
        startAlpha: Float,
        endHeight: Int,
        endWidth: Int,
        holder: ImageViewHolder
    ): Animator {
        return ValueAnimator.ofFloat(0f, 1f).also { animator ->
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.duration = 150
            animator.addUpdateListener(ExpandAnimatorUpdater(holder, startWidth, endWidth, startHeight, endHeight, startAlpha))
            animator.addListener(FadeInAnimatorListener(holder, startWidth, endWidth, startHeight, endHeight, startAlpha))
        }

    }

    /**
     * Selected layout: shows the border and scales both sides by 1.375, e.g. 64x48 becomes 88x66,
     * at full opacity.
     */
    fun applyHighlightSize(holder: ImageViewHolder, thumbnailSize: Int, thumbnailWidth: Int) {
        holder.viewBorder.visibility = View.VISIBLE
        holder.thumbContainer.updateLayoutParams<LinearLayout.LayoutParams> {
            width = (thumbnailSize * 1.375f).toInt()
            height = (thumbnailWidth * 1.375f).toInt()
        }
        // The pivot is read back from the updated layout params, so it sits at the centre of the
        // new size rather than the old measured one.
        holder.thumbContainer.pivotY = holder.thumbContainer.layoutParams.height.toFloat() / 2
        holder.thumbContainer.pivotX = holder.thumbContainer.layoutParams.width.toFloat() / 2
        holder.thumbContainer.alpha = 1f
    }

    /**
     * Unselected layout: base size, no border and half opacity, the same values
     * ThumbnailResizeListener ends at.
     */
    fun applySelectedSize(holder: ImageViewHolder, thumbnailSize: Int, thumbnailWidth: Int) {
        holder.viewBorder.visibility = View.GONE
        holder.thumbContainer.updateLayoutParams<LinearLayout.LayoutParams> {
            width = thumbnailSize
            height = thumbnailWidth
        }
        holder.thumbContainer.pivotY = holder.thumbContainer.layoutParams.height.toFloat() / 2
        holder.thumbContainer.pivotX = holder.thumbContainer.layoutParams.width.toFloat() / 2
        holder.thumbContainer.alpha = 0.5f
    }

    /**
     * The add buttons are squares of the base width, and their click lambdas are replaced on every
     * bind.
     */
    fun sizeAddButtons(holder: ImageViewHolder, thumbnailSize: Int) {
        holder.addButtonTop.updateLayoutParams<LinearLayout.LayoutParams> {
            width = thumbnailSize
            height = thumbnailSize
        }
        holder.addButtonBottom.updateLayoutParams<LinearLayout.LayoutParams> {
            width = thumbnailSize
            height = thumbnailSize
        }
        holder.addButtonTop.setOnClickListener { view ->
            thumbnailAddClickListener.invoke(view, -1, publishEditImageModel.uri)
        }
        holder.addButtonBottom.setOnClickListener { view ->
            thumbnailAddClickListener.invoke(view, 0, publishEditImageModel.uri)
        }
        if (publishEditModel.selected) {
            holder.addButtonTop.visibility = View.VISIBLE
            holder.addButtonBottom.visibility = View.VISIBLE
        } else {
            holder.addButtonTop.visibility = View.GONE
            holder.addButtonBottom.visibility = View.GONE
        }
    }

    /**
     * Holds the views looked up once per inflated item; its lateinit fields throw if read before
     * bindView has run.
     */
    class ImageViewHolder : EpoxyHolder() {

        lateinit var thumbnail: AppCompatImageView
        lateinit var thumbContainer: FrameLayout
        lateinit var viewBorder: View
        lateinit var addButtonTop: PublishAddButton
        lateinit var addButtonBottom: PublishAddButton

        override fun bindView(itemView: View) {
            thumbnail = itemView.findViewById(R.id.thumbnail)
            thumbContainer = itemView.findViewById(R.id.thumbContainer)
            viewBorder = itemView.findViewById(R.id.viewBorder)
            addButtonTop = itemView.findViewById(R.id.addButtonTop)
            addButtonBottom = itemView.findViewById(R.id.addButtonBottom)
        }


    }
}
