package com.zensarel.hlg.ui.components.mainPager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * This is the viewPager we use.
 * Touching it may throw java.lang.IllegalArgumentException.
 *
 * Just try catch it.
 */
class FixedViewPager : ViewPager {

    constructor(context: Context):super(context)
    constructor(context: Context,attrs:AttributeSet):super(context,attrs)

    /** When false, swiping does not change the page; setCurrentItem still does. */
    var pagingEnabled = true

    fun setCanScrollHorizontally(enabled: Boolean) {
        pagingEnabled = enabled
    }

    /**
     * An IllegalArgumentException from ViewPager is logged and treated as not intercepted, so the
     * child still gets the event.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent)= pagingEnabled && try {
        super.onInterceptTouchEvent(ev)
    }catch (e:IllegalArgumentException){
        e.printStackTrace()
        false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent)= pagingEnabled && try {
        super.onTouchEvent(ev)
    }catch (e:IllegalArgumentException){
        e.printStackTrace()
        false
    }
}
