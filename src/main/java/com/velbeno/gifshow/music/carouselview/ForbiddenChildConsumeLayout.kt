/*
 * A FrameLayout that takes every touch event away from its children at the intercept stage, so the
 * events go to this layout's own onTouchEvent instead.
 */
package com.velbeno.gifshow.music.carouselview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class ForbiddenChildConsumeLayout : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : this(context, attrs)

    /**
     * Returning true for ACTION_DOWN as well means no child ever becomes the touch target.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }

}
