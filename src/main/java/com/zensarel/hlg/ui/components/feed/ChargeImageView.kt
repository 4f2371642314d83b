/*
 * Shows a double-tap like animation. It inflates a layout holding a FeedActionLottieImage, gives
 * it a Lottie asset, plays it on request, and builds FrameLayout params that place the view at a
 * touch point.
 */
package com.zensarel.hlg.ui.components.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import com.zensarel.hlg.R
import org.jetbrains.anko.dip

class ChargeImageView : LinearLayoutCompat {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    /**
     * The init block runs for every constructor, so each instance inflates and configures the
     * animation.
     */
    init {
        initView()
    }

    /**
     * A fixed 1000 ms, returned regardless of the asset in use.
     */
    fun getDuration(): Long {
        return 1000L
    }

    private fun initView() {
        LayoutInflater.from(context).inflate(2131493033, this, true)
        findViewById<FeedActionLottieImage>(R.id.detailLike).setResources("res_lottie_doubleclick_ele.json", null)
    }

    fun playLikeAnimation() {
        findViewById<FeedActionLottieImage>(R.id.detailLike).playStartAnimation(true, true)
    }

    // Centers the view on the touch point
    fun createLayoutParams(ev: MotionEvent?): FrameLayout.LayoutParams {
        val params = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

        ev?.let {
            // Raw coordinates are screen-relative. Subtracting half of 400dp centres a 400dp box
            // on the touch; at density 1, rawY 600 gives topMargin 400. A null event leaves the
            // margins at zero.
            params.topMargin = it.rawY.toInt() -  context.dip(400) / 2
            params.marginStart = it.rawX.toInt() -  context.dip(400) / 2
        }

        return params
    }
}
