/*
 * Builds a dimmed overlay that shows the tap guide animation and restarts it whenever the view is
 * attached to a window. Clicks are taken only on the guideClickContainer child, not the whole
 * overlay, and go to ScreenGuideClickListener.
 */
package com.zensarel.hlg.ui.components.beftv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import app.resources.ids.ViewIds
import app.ui.guide.ScreenGuideClickListener
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage

class ScreenGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_tv_guide, this, true)
        setBackgroundColor(ContextCompat.getColor(context,R.color.black_opacity_65))
        findViewById<FeedActionLottieImage>(ViewIds.detailGuideLottie).apply {
            setResources(
                "res_lottie_tv_guide_tap.json",
                "res_lottie_tv_guide_tap.json",
                R.drawable.res_gradient_type_swtich_down,
                R.drawable.res_gradient_type_swtich_down
            )
        }
        // Only this inner container gets the listener, so taps on the overlay outside it are not
        // handled here.
        findViewById<FrameLayout>(ViewIds.guideClickContainer).setOnClickListener(ScreenGuideClickListener(this))

    }
    /**
     * Public and null until updateCallback or a direct assignment sets it; this class never
     * invokes it.
     */
    var callback:(()->Unit)? = null

    fun updateCallback(callback: () -> Unit){
        this.callback = callback
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<FeedActionLottieImage>(ViewIds.detailGuideLottie).playStartAnimation(true,true)
    }
}
