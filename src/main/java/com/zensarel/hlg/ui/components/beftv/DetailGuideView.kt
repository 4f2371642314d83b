/*
 * Builds a dimmed overlay that shows the swipe guide animation and restarts it each time the view
 * is attached to a window. A click anywhere on the overlay goes to DetailGuideClickListener, and
 * setCallback stores a function in callback.
 */
package com.zensarel.hlg.ui.components.beftv

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import app.resources.ids.ViewIds
import app.ui.guide.DetailGuideClickListener
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage

class DetailGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_detail_guide, this, true)
        setBackgroundColor(ContextCompat.getColor(context,R.color.black_opacity_65))
        findViewById<FeedActionLottieImage>(ViewIds.detailGuideLottie).apply {
            // The same animation file is given for both animation arguments, and the same drawable
            // for both drawable arguments.
            setResources(
                "res_lottie_beftv_swipe_guide.json",
                "res_lottie_beftv_swipe_guide.json",
                R.drawable.res_gradient_type_swtich_down,
                R.drawable.res_gradient_type_swtich_down
            )
        }
        setOnClickListener(DetailGuideClickListener(this))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<FeedActionLottieImage>(ViewIds.detailGuideLottie).playStartAnimation(true,true)
    }

    /**
     * Internal, so code in the same module can read it; it stays null until setCallback runs, and
     * this class never invokes it.
     */
    internal var callback:(()->Unit)? = null
    fun setCallback(callback:()->Unit){
        this.callback = callback
    }
}
