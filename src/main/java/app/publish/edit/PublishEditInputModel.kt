/*
 * Binds one Epoxy list item for an editable text entry: a square thumbnail with a short label, a
 * border, and add buttons above and below it. bind sizes and fades the thumbnail from the model's
 * selected flag, either directly or through a 150 ms animator. The animator's update listener
 * resizes the view, and its start listener shows or hides the border. The click listeners created
 * on each bind call back into selectListener and thumbnailAddClickListener, so publishEditModel
 * and both lambdas must be set before bind runs.
 */
package app.publish.edit

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.zensarel.hlg.R
import com.zensarel.hlg.model.publish.edit.PublishEditInputTextModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.zensarel.hlg.ui.components.publish.PublishAddButton
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.jetbrains.anko.dip

/**
 * 发布编辑输入模型
 */
abstract class PublishEditInputModel : EpoxyModelWithHolder<PublishEditInputModel.PublishEditHolder>() {

    /**
     * Must be assigned before bind. Its selected flag drives sizing and button visibility, and its
     * epoxyId is passed to both callbacks.
     */
    lateinit var publishEditModel: PublishEditModel
   
    lateinit var publishEditInputTextModel: PublishEditInputTextModel

    /**
     * Invoked by SelectClickListener with the item's epoxyId and true on every thumbnail click,
     * even when the item is already selected.
     */
    lateinit var selectListener: (String, Boolean) -> Unit

    /**
     * When false, bind jumps straight to the end state without animating.
     */
    var animateEnabled: Boolean = false
    
    var selectedIndex: Int = -1

    // 添加按钮点击监听器（0 为顶部按钮，1 为底部按钮）
    lateinit var thumbnailAddClickListener: (View, Int, String) -> Unit

    /**
     * Caches the child views of one item view. The thumbnail container and both add buttons have
     * their layout params cast to LinearLayout.LayoutParams, so their parent must be a
     * LinearLayout or bind throws ClassCastException.
     */
    class PublishEditHolder : EpoxyHolder() {
        lateinit var addButtonTop: PublishAddButton
        lateinit var addButtonBottom: PublishAddButton
        lateinit var thumbContainer: FrameLayout
        lateinit var viewBorder: View
        lateinit var textLabel: AppCompatTextView

        override fun bindView(itemView: View) {
            addButtonTop = itemView.findViewById(R.id.addButtonTop)
            addButtonBottom = itemView.findViewById(R.id.addButtonBottom)
            thumbContainer = itemView.findViewById(R.id.thumbContainer)
            viewBorder = itemView.findViewById(R.id.viewBorder)
            textLabel = itemView.findViewById(R.id.textLabel)
        }
    }

    override fun bind(holder: PublishEditHolder) {
        // Throws NullPointerException if the model has no inputTextModel. It is reassigned on
        // every bind, so a recycled holder shows the current item's text.
        publishEditInputTextModel = publishEditModel.inputTextModel!!
        // 32 dp in pixels, e.g. 64 px at density 2. This is the unselected side length; a selected
        // item is 1.375 times it (88 px).
        val margin = holder.thumbContainer.context.dip(32)
        setupButtons(holder, margin)
        // A zero width or height means the container has not been laid out yet, so an animator
        // would start from 0; in that case the direct branch is used.
        if (animateEnabled && (holder.thumbContainer.width != 0 && holder.thumbContainer.height != 0)) {
            // Both animators start from the container's current size and alpha, so a rebind
            // continues from whatever state the view is in.
            if (publishEditModel.selected) {
                createExpandAnimator(
                    holder.thumbContainer.width,
                    holder.thumbContainer.height,
                    holder.thumbContainer.alpha,
                    margin,
                    margin,
                    holder
                ).start()
            } else {
                // Shrinks from the current size and alpha back to margin × margin and 0.5 alpha.
                createShrinkAnimator(
                    holder.thumbContainer.width,
                    holder.thumbContainer.height,
                    holder.thumbContainer.alpha,
                    margin,
                    margin,
                    holder
                ).start()
            }
        } else {
            if (publishEditModel.selected) {
                // Example: a margin of 64 px gives 88f, which is truncated to 88.
                val defaultWidth = margin * 1.375f
                holder.thumbContainer.apply {
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        width = defaultWidth.toInt()
                        // Height copies the width just assigned, keeping the thumbnail square.
                        height = width
                    }
                }
                holder.viewBorder.visibility = View.VISIBLE
                holder.thumbContainer.alpha = 1f
            } else {
                holder.thumbContainer.apply {
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        width = margin
                        height = width
                    }
                }
                holder.viewBorder.visibility = View.GONE
                holder.thumbContainer.alpha = 0.5f
            }
        }
        // A fresh listener is set on each bind, so a click reports this model's current epoxyId.
        holder.thumbContainer.setOnClickListener(SelectClickListener(this))
        // The label shows at most four characters: "abcdef" becomes "abcd", and shorter text is
        // shown as is.
        holder.textLabel.text =
            publishEditInputTextModel.text.run { if (length > 4) substring(0, 4) else this }
    }

    /**
     * Sizes both add buttons to margin × margin pixels and shows them only while the item is
     * selected. It runs at the start of each bind, before any animation.
     */
    fun setupButtons(holder: PublishEditHolder, margin: Int) {
        // 设置顶部添加按钮
        holder.addButtonTop.apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                width = margin
                height = width
            }
        }

        // 设置底部添加按钮
        holder.addButtonBottom.apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                width = margin
                height = width
            }
        }

        holder.addButtonTop.setOnClickListener(TopAddClickListener(this))
        holder.addButtonBottom.setOnClickListener(BottomAddClickListener(this))
        if (publishEditModel.selected) {
            holder.addButtonTop.visibility = View.VISIBLE
            holder.addButtonBottom.visibility = View.VISIBLE
        } else {
            holder.addButtonTop.visibility = View.GONE
            holder.addButtonBottom.visibility = View.GONE
        }
    }


    /**
     * Returns an unstarted 0→1 float animator for the caller to start. width and height are base
     * sizes that ExpandAnimatorUpdateListener multiplies by 1.375 to get the end size.
     */
    fun createExpandAnimator(
        defaultWidth: Int,
        defaultHeight: Int,
        defaultAlpha: Float,
        width: Int,
        height: Int,
        holder: PublishEditHolder
    ): Animator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 150
            addUpdateListener(
                ExpandAnimatorUpdateListener(
                    holder, defaultWidth, height, defaultHeight, width, defaultAlpha
                )
            )
            // The border becomes visible as the expand begins, not when it finishes.
            addListener(
                ShowBorderAnimatorListener(
                    holder, defaultWidth, height, defaultHeight, width, defaultAlpha
                )
            )
        }
    }

    /**
     * Same timing and interpolator as createExpandAnimator, but width and height are the end sizes
     * themselves with no 1.375 factor, and alpha ends at 0.5.
     */
    fun createShrinkAnimator(
        defaultWidth: Int,
        defaultHeight: Int,
        defaultAlpha: Float,
        width: Int,
        height: Int,
        holder: PublishEditHolder
    ): Animator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 150
            addUpdateListener(
                ShrinkAnimatorUpdateListener(
                    holder,
                    defaultWidth,
                    height,
                    defaultHeight,
                    width,
                    defaultAlpha,
                )
            )
            addListener(
                HideBorderAnimatorListener(
                    holder, defaultWidth, height, defaultHeight, width, defaultAlpha
                )
            )
        }
    }
}
