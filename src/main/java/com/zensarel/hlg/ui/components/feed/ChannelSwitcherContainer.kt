/*
 * Drives a two-slot vertical channel switcher. A foreground avatar and caption show the current
 * item, while a background pair is staged for the neighbour the drag points toward. Callers call
 * beginDragging, send deltas to onDrag, then call endDragging. onDrag adds up an offset clamped to
 * [-1, 1], and updateDragProgress turns it into position, scale and alpha for both pairs. When the
 * offset's magnitude passes 0.5, the slots swap roles, so curAvatar/bkAvatar and curDesc/bkDesc
 * are references that alternate between the two inflated views.
 */
package com.zensarel.hlg.ui.components.feed

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.zensarel.hlg.model.feedback.HashTagFeed
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.dip
import kotlin.math.abs

class ChannelSwitcherContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    var listener: OnClickListener? = null
    var switchFinishListener: (() -> Unit)? = null
    /**
     * Vertical distance in pixels used for the translation of both the staged pair and the
     * outgoing pair.
     */
    private val slideDistance = context.dip(60).toFloat()
    private val horizontalOffset = context.dip(12).toFloat()

    /**
     * Scale of the staged avatar at zero progress; it grows to 1 as progress reaches 1, while the
     * current avatar shrinks to this value.
     */
    private val minScale = 0.5714286f

    /**
     * Accumulated drag in [-1, 1]; a positive value heads toward the last item and a negative
     * value toward the next.
     */
    private var dragOffset = 0f

    /**
     * Gates onDrag and decides whether setSwitchData applies its data now or holds it back.
     */
    private var dragging = false

    private val cornerRadius = context.dip(28)

    /**
     * Wall-clock time of the previous swap; it starts at 0, so the first swap always yields a
     * large interval.
     */
    var lastSwapTs: Long = 0

    /**
     * Milliseconds between the last two swaps; endDragging flashes the new caption only when this
     * exceeds 700.
     */
    var swapInternal: Long = 0

    // 0: none, 1: switching to the next item, 2: switching to the last item
    private var direction = 0

    private var switchData: SwitchData? = null

    private var pendingSwitchData: SwitchData? = null


    /**
     * Fades the caption of the newly current slot after a slow switch.
     */
    private var animator: Animator? = null

    /**
     * Delayed clear of bgMask; beginDragging cancels it so the mask is not wiped during a new
     * drag.
     */
    private var maskJob: Job? = null


    /**
     * These slot references are swapped by swapViews, so their names follow the role, not the
     * inflated view.
     */
    private lateinit var curAvatar: AppCompatImageView
    private lateinit var bkAvatar: AppCompatImageView
    private lateinit var curDesc: AppCompatTextView
    private lateinit var bkDesc: AppCompatTextView

    init {
        // switchData is still null here, so both slots are reset without item data and the caption
        // starts hidden.
        initViews()
    }

    // Data set while dragging is held back until the drag ends
    fun setSwitchData(data: SwitchData?) {
        if (dragging) {
            // This value is applied only when endDragging completes a switch; a cancelled drag
            // leaves it unapplied.
            pendingSwitchData = data
        } else {
            switchData = data
        }
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(2131493032, this, true)
        curAvatar = findViewById(R.id.firstAvatar)
        bkAvatar = findViewById(R.id.secondAvatar)
        curDesc = findViewById(R.id.firstDesc)
        bkDesc = findViewById(R.id.secondDesc)
        // Both avatars forward clicks, because either one can be the current slot after swaps.
        findViewById<AppCompatImageView>(R.id.firstAvatar).setOnClickListener { listener?.onClick(it) }
        findViewById<AppCompatImageView>(R.id.secondAvatar).setOnClickListener { listener?.onClick(it) }
        resetCurrent(true)
        updateNextViews()
    }

    /**
     * Returns the current slot to its rest pose; needFadeOut chooses whether its caption ends
     * hidden or visible.
     */
    private fun resetCurrent(needFadeOut: Boolean) {
        with(curAvatar) {
            loadAvatar(switchData?.current?.hashTagIndexDto?.hashTagAvatar?.url ?: "", this)
            alpha = 1f
            translationY = 0f
            scaleX = 1f
            scaleY = 1f
        }

        with(curDesc) {
            alpha = if (needFadeOut) 0f else 1f
            translationY = 0f
            translationX = 0f
        }
    }

    private fun loadAvatar(url: String, view: AppCompatImageView) {
        // Loads the image cropped to a circle, showing a solid rounded placeholder until it
        // arrives.
        Glide.with(view)
            .load(url)
            .placeholder(GradientDrawable().apply {
                setColor(ContextCompat.getColor(context, 2131099690))
                // The qualified this is needed: inside apply, a bare cornerRadius would refer to
                // the drawable's own property.
                cornerRadius = this@ChannelSwitcherContainer.cornerRadius.toFloat()
            })
            .apply(RequestOptions().transform(CenterCrop(), CircleCrop()))
            .into(view)
    }

    // Prepares the background views for the item the drag is heading to
    private fun updateNextViews() {
        // Direction 1 stages the next item; any other value, including 0 after endDragging, stages
        // the last item.
        val nextView = bkAvatar
        val translationY = if (direction == 1) {
            loadAvatar(switchData?.next?.hashTagIndexDto?.hashTagAvatar?.url ?: "", nextView)
            -slideDistance
        } else {
            loadAvatar(switchData?.last?.hashTagIndexDto?.hashTagAvatar?.url ?: "", nextView)
            slideDistance
        }

        with(nextView) {
            this.translationY = translationY
            // The staged avatar starts invisible and at minScale, so it appears only as the drag
            // progresses.
            alpha = 0f
            scaleX = minScale
            scaleY = minScale
        }

        val nextDesc = bkDesc
        val descTranslationY = if (direction == 1) {
            nextDesc.text = switchData?.next?.hashTagIndexDto?.hashTagName ?: ""
            -slideDistance
        } else {
            nextDesc.text = switchData?.last?.hashTagIndexDto?.hashTagName ?: ""
            slideDistance
        }

        with(nextDesc) {
            this.translationY = descTranslationY
            alpha = 0f
            // The staged caption starts shifted left by horizontalOffset; updateDragProgress
            // slides it back to 0 at full progress.
            translationX = -horizontalOffset
        }
    }

    /**
     * Only swaps references and records timing; callers must reset view properties afterwards.
     */
    private fun swapViews() {
        val tempView = bkAvatar
        bkAvatar = curAvatar
        curAvatar = tempView

        val tempDesc = bkDesc
        bkDesc = curDesc
        curDesc = tempDesc

        val tr = System.currentTimeMillis()
        // For example, swaps at 10,000 and 10,500 ms give 500, so no caption flash follows.
        swapInternal = tr - lastSwapTs
        lastSwapTs = tr

        switchFinishListener?.invoke()
    }

    private fun updateDragProgress() {
        val newDirection = when {
            dragOffset > 0 && switchData?.last != null -> 2
            dragOffset < 0 && switchData?.next != null -> 1
            else -> 0
        }

        // With no neighbour in the drag direction, the views stay at their last pose.
        if (newDirection == 0) return

        // Restages only when the direction flips, so images are not reloaded on every delta.
        if (newDirection != direction) {
            direction = newDirection
            updateNextViews()
        }

        // At progress 0.5, nextScale and curScale are equal and both captions sit at
        // -horizontalOffset/2, so the two slots cross at half-way.
        val progress = abs(dragOffset)
        val nextScale = minScale + (1 - minScale) * progress
        val curScale = 1 - (1 - minScale) * progress
        val nextTranslateX = -horizontalOffset + horizontalOffset * progress
        val curTranslateX = -horizontalOffset * progress

        with(bkAvatar) {
            if(direction == 1) {
                translationY = slideDistance - slideDistance * progress
                if (!progress.isNaN()) {
                    scaleX = nextScale
                    scaleY = nextScale
                    alpha = progress
                }
            }else {
                translationY = -slideDistance + slideDistance * progress
                if (!progress.isNaN()) {
                    scaleX = nextScale
                    scaleY = nextScale
                    alpha = progress
                }
            }
        }

        with(curAvatar) {
            if(direction == 1) {
                translationY = -slideDistance * progress
                if (!progress.isNaN()) {
                    scaleX = curScale
                    scaleY = curScale
                    alpha = 1 - progress
                }
            }else {
                translationY = slideDistance * progress
                if (!progress.isNaN()) {
                    scaleX = curScale
                    scaleY = curScale
                    alpha = 1 - progress
                }
            }
        }

        with(bkDesc) {
            if(direction == 1) {
                translationY = slideDistance - slideDistance * progress
                translationX = nextTranslateX
                alpha = progress
            }else {
                translationY = -slideDistance + slideDistance * progress
                translationX = nextTranslateX
                alpha = progress
            }
        }

        with(curDesc) {
            if(direction == 1) {
                translationY = -slideDistance * progress
                translationX = curTranslateX
                // The outgoing caption is hidden for the whole drag; only the incoming one fades
                // in.
                alpha = 0f
            }else {
                translationY = slideDistance * progress
                translationX = curTranslateX
                alpha = 0f
            }
        }

        // The background mask darkens with progress and is cleared by maskJob after the drag ends.
        findViewById<View>(R.id.bgMask).alpha = progress
    }

    fun beginDragging() {
        maskJob?.cancel()
        dragging = true
    }

    // Completes the switch once the drag passed half way, otherwise restores the current item
    fun endDragging() {
        // A direction of 0 means no neighbour was available, so there is nothing to switch.
        if(direction != 0) {
            // For example, an offset of 0.6 or -0.6 completes the switch, while 0.4 restores the
            // current item.
            if (abs(dragOffset).isNaN() || dragOffset > 0.5f || dragOffset < -0.5f) {
                swapViews()

                // Rapid switches skip the caption flash; otherwise the caption stays visible for
                // 500 ms, then fades to 0 over 200 ms.
                if (swapInternal > 700) {
                    MainScope().launch {
                        curDesc.alpha = 1f
                        delay(500L)
                        animator = ValueAnimator.ofFloat(1f, 0f).apply {
                            duration = 200L
                            interpolator = LinearInterpolator()
                            addUpdateListener { curDesc.alpha = it.animatedValue as Float }
                        }
                        animator?.start()
                    }
                }

                // Adopts the data held back by setSwitchData during the drag.
                switchData = pendingSwitchData
                // Reloads the new current slot from the new data and leaves its caption visible.
                resetCurrent(false)
                updateNextViews()
            } else {
                resetCurrent(true)
                updateNextViews()
            }
        }else {
            resetCurrent(true)
            updateNextViews()
        }
        // Runs on every path, so the mask always clears 700 ms after a drag ends.
        maskJob = MainScope().launch {
            delay(700)
            findViewById<View>(R.id.bgMask).alpha = 0f
        }

        // Resets to neutral so the first delta of the next drag restages the background views.
        direction = 0
        dragOffset = 0f
        dragging = false
    }

    /**
     * Fills the current slot directly, without going through switchData.
     */
    fun showCurrent(url: String, desc: String) {
        val curView = curAvatar
        loadAvatar(url, curView)
        curDesc.text = desc
    }

    /**
     * dy is a fraction of a full switch. For example, an offset of -0.8 plus dy -0.5 clamps to -1.
     */
    fun onDrag(dy: Float) {
        if (!dragging) {
            return
        }
        dragOffset += dy

        if (dragOffset >= 1f) {
            dragOffset = 1f
        }

        if (dragOffset <= -1f) {
            dragOffset = -1f
        }

        updateDragProgress()
    }

    /**
     * Holds the current item and its neighbours; a null neighbour disables dragging toward it.
     */
    data class SwitchData(
        val last: HashTagFeed? = null,
        val current: HashTagFeed? = null,
        val next: HashTagFeed? = null
    ) {
        /**
         * Reports only whether each field is null; "last == true" means there is no last item.
         */
        override fun toString(): String {
            return "last == ${last == null}" +
                    "  cur == ${current == null}" +
                    "  next == ${next == null}"
        }
    }
}
