/*
 * Horizontal overlay that masks the feed and shows a tap-guide Lottie animation, started each time
 * the view is attached. A click on the animation runs an optional callback. TouchBlocker takes any
 * touch that reaches the overlay itself, so it does not pass through to the views behind.
 * setTopMargin places the animation and sizes it from the screen width.
 */
package com.zensarel.hlg.ui.components.guide

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage
import app.common.DisplayUtils
import org.jetbrains.anko.dip
import timber.log.Timber

/**
 * feed的引导动画
 */
class FeedGuideView : LinearLayoutCompat {

    /**
     * Stays null until setGuideClickedCallback runs; clicks before that do nothing.
     */
    private var guideClickedCallback: (() -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.view_feed_guide,this,true)
        orientation = HORIZONTAL

        setBackgroundColor(ContextCompat.getColor(context, R.color.feed_cover_mask))
        val lottie = findViewById<FeedActionLottieImage>(R.id.feedGuideLottie)
        lottie.configure(
            "res_lottie_tap_guide.json",
            "res_lottie_tap_guide.json",
            startRes = 0,
            cancelRes = 0
        )
        findViewById<FeedActionLottieImage>(R.id.feedGuideLottie)
            .setOnClickListener {
                guideClickedCallback?.invoke()
            }
        // The animation child still gets touches first and handles its own clicks; only touches no
        // child takes reach this listener.
        setOnTouchListener(TouchBlocker)
    }

    fun setGuideClickedCallback(callback: () -> Unit) {
        guideClickedCallback = callback
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val lottie = findViewById<FeedActionLottieImage>(R.id.feedGuideLottie)
        lottie.playStart(true, true)
    }

    /**
     * 设置引导的顶部间距，并根据屏幕宽度计算引导的宽高
     */
    fun setTopMargin(topMargin: Int){
        Timber.tag("guide $topMargin")
        val lottie = findViewById<FeedActionLottieImage>(R.id.feedGuideLottie)
        val paramsTmp = lottie.layoutParams
        // Only LinearLayoutCompat params carry a top margin here; with any other params, nothing
        // changes.
        if (paramsTmp != null && paramsTmp is LayoutParams) {
            paramsTmp.topMargin = topMargin
            // Half the screen width after 22dp of spacing; on a 1080px screen at density 3: (1080
            // - 18 - 24 - 24) / 2 = 507.
            val itemWidth = (DisplayUtils.getScreenWidth(context) - context.dip(6) - context.dip(8) - context.dip(8)) / 2
            // Integer math keeps the 628:353 ratio: 507 * 628 / 353 gives 901.
            paramsTmp.height = itemWidth * 628 / 353
            paramsTmp.width = itemWidth
            // Setting the params back makes the view lay out again with the new size.
            lottie.layoutParams = paramsTmp
        }
    }

    /**
     * A single shared listener that reports every event as handled.
     */
    object TouchBlocker : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            return true
        }
    }
}
