/*
 * Shows a guide overlay lined up with another view and fades it out on request. show runs on a
 * main-thread coroutine. After 500 ms it makes the overlay and its container visible and moves the
 * container to the related view's on-screen top. After another 1000 ms it replaces the placeholder
 * click handler with the guide's own listeners. hide runs a 200 ms value animation from 1 to 0,
 * and both its update listener and its end listener receive endHook.
 */
package com.zensarel.hlg.ui.publish

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.zensarel.hlg.R
import app.common.DisplayUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PublishGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var addClick: () -> Unit

    init {
        inflate(context, R.layout.view_guide_image, this)
        // The empty listener makes the background take taps, so they do not reach views underneath
        // until show installs the dismiss listener.
        findViewById<FrameLayout>(R.id.clickBg).setOnClickListener { }
    }

    fun show(relateView: View) {
        MainScope().launch {
            delay(500L)

            visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.guideContainer).visibility = View.VISIBLE

            val rect = Rect()
            relateView.getGlobalVisibleRect(rect)

            // 获取状态栏高度并计算实际Y坐标
            val statusBarHeight = DisplayUtils.getStatusBarHeight(context)
            // For example, a global top of 300 px with a 60 px status bar gives a container y of
            // 240.
            val adjustedTop = rect.top - statusBarHeight

            val guideContainer = findViewById<RelativeLayout>(R.id.guideContainer)
            guideContainer.y = adjustedTop.toFloat()

            delay(1000L)
            // Listeners are attached only after this second delay, so taps during the first 1.5 s
            // of show do nothing.
            findViewById<View>(R.id.addButton).setOnClickListener(GuideClickListener(this@PublishGuideView))
            findViewById<FrameLayout>(R.id.clickBg).setOnClickListener(GuideDismissClickListener(this@PublishGuideView))
        }
    }

    fun hide(endHook: () -> Unit = {}) {
        val animator = ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 200
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(GuideAlphaListener(this@PublishGuideView, endHook))
            addListener(GuideHideListener(this@PublishGuideView, endHook))
        }
        animator.start()
    }
}
