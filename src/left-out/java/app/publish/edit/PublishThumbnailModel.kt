/*
 * Renders one thumbnail item in an Epoxy list and sizes a square image container by whether the
 * edit model is selected. bind() first sizes the add buttons through applyItemSize. It then either
 * sets the container straight to its selected or unselected size, border and alpha, or, when
 * animateOnBind is set and the view already has a size, runs a 150 ms expand or shrink animator
 * from the current size. Click listeners send taps back through the lambda fields with the model's
 * epoxyId, and Glide loads the link image into the icon.
 */
package app.publish.edit

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import butterknife.R
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.zensarel.hlg.ui.components.publish.PublishAddButton
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.jetbrains.anko.dip

abstract class PublishThumbnailModel : EpoxyModelWithHolder<PublishThumbnailModel.ThumbnailHolder>() {

    /**
     * Holds view references for one item; Epoxy calls bindView with the inflated view, and any
     * lateinit field throws if it is read before that.
     */
    class ThumbnailHolder : EpoxyHolder() {
        lateinit var addButtonTop: PublishAddButton

        lateinit var addButtonBottom: PublishAddButton

        lateinit var thumbContainer: FrameLayout

        lateinit var viewBorder: View

        lateinit var icon: AppCompatImageView

        override fun bindView(itemView: View) {
            addButtonTop = itemView.findViewById(R.id.addButtonTop)
            addButtonBottom = itemView.findViewById(R.id.addButtonBottom)
            thumbContainer = itemView.findViewById(R.id.thumbContainer)
            viewBorder = itemView.findViewById(R.id.viewBorder)
            icon = itemView.findViewById(R.id.icon)
        }
    }

    /**
     * These three must be assigned before bind, and the lambdas before any click, or the lateinit
     * read throws; bind reads selected, linkModel and epoxyId from this model.
     */
    lateinit var publishEditModel: PublishEditModel
    lateinit var selectListener: (String, Boolean) -> Unit
    lateinit var thumbnailAddClickListener: (View, Int/*position*/, String) -> Unit
    var selectedPosition: Int = -1
    /**
     * When true, bind animates from the container's current size instead of setting the final size
     * directly.
     */
    var animateOnBind: Boolean = false

    override fun bind(holder: ThumbnailHolder) {
        val context = holder.thumbContainer.context
        // Unselected edge length; selected items use 1.375 times this, e.g. at density 2.0 it is
        // 64 px unselected and 88 px selected.
        val finalWidth = context.dip(32)

        applyItemSize(holder, finalWidth)

        // A zero width or height means the container has not been laid out yet, so there is no
        // start size to animate from and the final state is applied directly.
        if (animateOnBind && holder.thumbContainer.width != 0 && holder.thumbContainer.height != 0) {
            // 显示缩放动画
            if (publishEditModel.selected) {
                // Start size and alpha come from the live view, so the animation begins from
                // whatever is currently on screen.
                createExpandAnimator(holder.thumbContainer.width, holder.thumbContainer.height, holder.thumbContainer.alpha, finalWidth, finalWidth, holder).start()
            } else {
                createShrinkAnimator(holder.thumbContainer.width, holder.thumbContainer.height, holder.thumbContainer.alpha, finalWidth, finalWidth, holder).start()
            }
        } else {
            if (publishEditModel.selected) {
                holder.thumbContainer.layoutParams.apply {
                    this as LinearLayout.LayoutParams
                    // Scaled and truncated, e.g. 64 px becomes 88 px, the same size the expand
                    // animator ends at; the height copies it to keep the square.
                    width = (finalWidth * 1.375f).toInt()
                    height = width
                    holder.thumbContainer.layoutParams = this
                }
                holder.viewBorder.isVisible = true
                holder.thumbContainer.alpha = 1f
            } else {
                holder.thumbContainer.layoutParams.apply {
                    this as LinearLayout.LayoutParams
                    width = finalWidth
                    height = width
                    holder.thumbContainer.layoutParams = this
                }
                holder.viewBorder.isVisible = false
                // Unselected items sit at half opacity with no border, the same state the shrink
                // animator ends in.
                holder.thumbContainer.alpha = .5f
            }
        }

        // A tap on the thumbnail reports this item's epoxyId as selected through
        // LinkClickListener.
        holder.thumbContainer.setOnClickListener(LinkClickListener(this))

        // The placeholder is a colored rectangle with the same 4 dp corners as the loaded image,
        // and optionalTransform gives animated WebP results the same crop and rounding, since the
        // RequestOptions transform alone does not cover WebpDrawable.
        Glide.with(holder.icon)
            .load(publishEditModel.linkModel?.imageInfo?.url)
            .placeholder(GradientDrawable().also {
                it.setColor(ContextCompat.getColor(holder.icon.context, 2131102133))
                it.cornerRadius = holder.icon.context.dip(4).toFloat()
            })
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(holder.icon.context.dip(4))))
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(
                            holder.icon.context.dip(4)
                        )
                    )
                )
            )
            .into(holder.icon)
    }

    /**
     * Sizes both add buttons to a width-by-width square, points their clicks at this model, and
     * shows them only while the item is selected.
     */
    fun applyItemSize(holder: ThumbnailHolder, width: Int) {
        holder.addButtonTop.layoutParams.apply {
            // Throws ClassCastException unless the button sits in a LinearLayout; reassigning
            // layoutParams makes the view request a layout at the new size.
            this as LinearLayout.LayoutParams
            this.width = width
            this.height = width
            holder.addButtonTop.layoutParams = this
        }
        holder.addButtonBottom.layoutParams.apply {
            this as LinearLayout.LayoutParams
            this.width = width
            this.height = width
            holder.addButtonBottom.layoutParams = this
        }

        // The top button passes position 0 and the bottom button passes 1 to
        // thumbnailAddClickListener, each with the epoxyId.
        holder.addButtonTop.setOnClickListener(
            AddTopClickListener(
                this
            )
        )
        holder.addButtonBottom.setOnClickListener(
            AddBottomClickListener(
                this
            )
        )

        if (publishEditModel.selected) {
            holder.addButtonTop.isVisible = true
            holder.addButtonBottom.isVisible = true
        } else {
            holder.addButtonTop.isVisible = false
            holder.addButtonBottom.isVisible = false
        }

        // bind() calls this before its own load into the same icon. Glide replaces an earlier request
        // on the same target, so the later 4-radius request is the one that remains.
        Glide.with(holder.icon)
            .load(publishEditModel.linkModel?.imageInfo)
            .placeholder(GradientDrawable().also {
                it.setColor(ContextCompat.getColor(holder.icon.context, 2131102133))
                it.cornerRadius = holder.icon.context.dip(2).toFloat()
            })
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(holder.icon.context.dip(2))))
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(
                            holder.icon.context.dip(2)
                        )
                    )
                )
            )
            .into(holder.icon)
    }

    /**
     * Builds, but does not start, a 150 ms animator over 0 to 1 whose update listener grows the
     * container toward 1.375 times the end size and raises alpha to 1, while its start listener
     * shows the border.
     */
    fun createExpandAnimator(
        startWidth: Int,
        startHeight: Int,
        startAlpha: Float,
        endHeight: Int,
        endWidth: Int,
        holder: ThumbnailHolder
    ): Animator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 150
            addUpdateListener(ExpandUpdateListener(holder, startWidth, endWidth, startHeight, endHeight, startAlpha))
            addListener(ExpandAnimatorListener(holder, startWidth, endWidth, startHeight, endHeight, startAlpha))
        }
    }

    /**
     * Mirror of createExpandAnimator: the container shrinks to exactly the end size, alpha falls
     * to .5, and the border is hidden as soon as the animation starts.
     */
    fun createShrinkAnimator(
        startWidth: Int,
        startHeight: Int,
        startAlpha: Float,
        endHeight: Int,
        endWidth: Int,
        holder: ThumbnailHolder
    ): Animator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 150
            addUpdateListener(
                ShrinkUpdateListener(
                    holder,
                    startWidth,
                    endWidth,
                    startHeight,
                    endHeight,
                    startAlpha
                )
            )
            addListener(
                ShrinkAnimatorListener(
                    holder,
                    startWidth,
                    endWidth,
                    startHeight,
                    endHeight,
                    startAlpha
                )
            )
        }
    }
}
