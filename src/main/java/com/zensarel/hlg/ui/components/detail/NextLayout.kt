/*
 * Hosts a floating "next" button that the user can drag and that settles against the left or right
 * edge of this layout. A touch listener installed at construction drives dragging, and snapToSide
 * animates the button's x to the nearer edge over 200 ms. The snapped position is saved in
 * GlobalStore under two keys, and restorePosition reads it back at construction and whenever the
 * button is shown again. autoSnap either snaps the button or fades its text, and the companion
 * flag can switch auto-snapping off for every instance at once.
 */
package com.zensarel.hlg.ui.components.detail

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.common.GlobalStore
import app.detail.gesture.NextButtonAlphaListener
import app.detail.gesture.NextButtonLayoutListener
import app.detail.gesture.NextButtonSnapListener
import app.detail.gesture.NextButtonTouchListener
import app.detail.gesture.NextButtonXListener
import app.detail.gesture.NextLayoutClickListener
import app.detail.gesture.NextLayoutEndListener
import app.detail.gesture.NextLayoutGlobalLayoutListener
import com.zensarel.hlg.R
import kotlinx.android.synthetic.main.layout_next_layout.view.*
import org.jetbrains.anko.dip

class NextLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * 顶部安全区域
     */
    var safeTop = 0
        /**
         * Only this class can change it, and restorePosition uses it as the fallback y.
         */
        private set
    /** 底部安全区域 */
    var safeBottom = 0
        private set
    /**
     * These 16dp insets give the exact x positions of the left and right snap targets.
     */
    val safeStart = this.context.dip(16)
    val safeEnd = this.context.dip(16)
    // 动画对象：用于按钮吸附动画
    internal var animator: ValueAnimator? = null
    // 当前状态：true为显示，false为隐藏
    internal var showNextButton = true

    init {
        // The layout must be inflated before the listener and restore steps, because they reach
        // nextButton through the synthetic view lookup on this inflated content.
        LayoutInflater.from(context).inflate(R.layout.layout_next_layout, this, true)
        initTouchListener()
        // 恢复上次的位置信息
        restorePosition()
    }
    /**
     * 将按钮吸附到屏幕边缘
     */
    fun snapToSide() {
        // Example: width 1080, insets 48, button 200 gives screenWidth 984 and middle 440. An x of
        // 440 or more goes to 1080 - 200 - 48 = 832.
        val screenWidth = width - safeStart - safeEnd
        // The middle is computed on the button's left x, so it is centred in the range of x values
        // the button can take.
        val middle = safeStart + (screenWidth - nextButton.width) / 2f
        //吸附策略：根据按钮所在区域决定移动方向
        animator = if (nextButton.x >= middle) {
            // 移动到右侧
            GlobalStore.instance.getStore().putFloat("next_layout_location_x", width - nextButton.width - safeEnd.toFloat())
            ValueAnimator.ofFloat(nextButton.x, width - nextButton.width - safeEnd.toFloat())
        } else {
            // 移动到左侧
            GlobalStore.instance.getStore().putFloat("next_layout_location_x", safeStart.toFloat())
            ValueAnimator.ofFloat(nextButton.x, safeStart.toFloat())
        }
        // 保存Y轴位置
        GlobalStore.instance.getStore().putFloat("next_layout_location_y", nextButton.y)

        animator?.addUpdateListener(NextButtonXListener(this))
        animator?.addListener(NextLayoutEndListener(this))
        animator?.duration = 200
        animator?.start()
    }
    /**
     * 取消当前动画
     */
    fun cancelAnimation() {
        // The animator field is left set after cancelling, and the call does nothing when no snap
        // has started.
        animator?.cancel()
    }
    /**
     * 根据上次保存的位置恢复按钮位置和可见性
     */
    fun restorePosition() {
        // -1 marks a missing value, and a position is restored only when both x and y have been
        // saved.
        if (GlobalStore.instance.getStore().getFloat("next_layout_location_x", -1f) != -1f
            && GlobalStore.instance.getStore().getFloat("next_layout_location_y", -1f) != -1f
        ) {
            nextButton.x = GlobalStore.instance.getStore().getFloat("next_layout_location_x", safeStart.toFloat())
            nextButton.y = GlobalStore.instance.getStore().getFloat("next_layout_location_y", safeTop.toFloat())
        } else {
            // With no saved position the button stays invisible until the layout listener has
            // handled it.
            nextButton.visibility = View.INVISIBLE
            nextButton.viewTreeObserver.addOnGlobalLayoutListener(NextButtonLayoutListener(this))
        }
        // A button that has not been measured yet (width 0) is kept invisible.
        if(nextButton.width == 0 || nextButton.width == 0){
            nextButton.visibility = View.INVISIBLE
        }
        nextButton.viewTreeObserver.addOnGlobalLayoutListener(NextLayoutGlobalLayoutListener(this))

    }

    companion object {
        /**
         * This flag lives in the companion, so it is shared by all NextLayout instances, and
         * autoSnap checks it.
         */
        private var enabled = true
        fun isNextEnabled() = enabled
        fun setNextEnabled(value: Boolean) {
            enabled = value
        }
    }
    /**
     * 设置点击事件监听
     */
    fun setNextClickListener(click: () -> Unit) {
        nextButton.setOnClickListener(NextLayoutClickListener(this, click))
    }
    /**
     * 控制按钮显示
     */
    fun setShowNextButton(show: Boolean) {
        if (show) {
            showNextButton = true
            // Showing the button goes through restorePosition, so its position and visibility are
            // worked out again instead of being forced to VISIBLE.
            restorePosition()
        } else {
            showNextButton = false
            // Hiding leaves the saved position untouched.
            nextButton.visibility = View.INVISIBLE
        }
    }
    /**
     * 按钮文字渐隐
     */
    fun fadeOutText() {
        // 文字透明度渐变动画
        val alphaAnim = ValueAnimator.ofFloat(nextButtonText.alpha, 0f).apply {
            // The text alpha animates from its current value down to 0 over 150 ms.
            addUpdateListener(NextButtonAlphaListener(this@NextLayout))
            addListener(NextButtonSnapListener(this@NextLayout))
            duration = 150
        }
        alphaAnim.start()
    }

    /**
     * 按钮不在左右边缘时吸附过去，否则渐隐文字
     */
    fun autoSnap() {
        // Nothing happens while the button is hidden or auto-snapping is disabled.
        if (nextButton.visibility == View.VISIBLE && enabled) {
            val x = nextButton.x
            // This uses an exact float comparison with the two snap targets. For example, with
            // width 1080, a 200 px button and 48 px insets, an x of 832 fades the text, while an x
            // of 500 snaps.
            if (x != safeStart.toFloat() && x != (width - nextButton.width - safeEnd).toFloat()) {
                snapToSide()
                return
            }
            fadeOutText()
        }
    }

    fun initTouchListener() {

        this.nextButton.setOnTouchListener(NextButtonTouchListener(this))
    }
}
