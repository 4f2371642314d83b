/*
 * A ScrollView whose height is capped at maxHeight, which is 400dp unless changed, except when the
 * parent asks for an exact height. Each constructor sets the default, and onMeasure rewrites the
 * height spec before passing it on to ScrollView.
 */
package com.zensarel.hlg.ui.components.debug

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ScrollView
import org.jetbrains.anko.dip
import kotlin.properties.Delegates

class DebugScrollView : ScrollView {
    /**
     * Reading a notNull delegate before it is set throws IllegalStateException, so every
     * constructor assigns it first. A new value is used from the next measure pass on.
     */
    var maxHeight: Int by Delegates.notNull()

    constructor(context: Context) : super(context) {
        setDefaultMaxHeight()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setDefaultMaxHeight()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        setDefaultMaxHeight()
    }

    private fun setDefaultMaxHeight() {
        // dip converts density-independent units to pixels, so on a 3x screen this is 1200.
        maxHeight = context.dip(400)
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // Under AT_MOST or EXACTLY this is the spec size. Under UNSPECIFIED it is
        // suggestedMinimumHeight, so that case is always capped at maxHeight.
        val desiredHeight =
            ViewGroup.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        when (heightMode) {
            MeasureSpec.AT_MOST, MeasureSpec.UNSPECIFIED -> {
                if (heightMode == MeasureSpec.UNSPECIFIED || desiredHeight > maxHeight) {
                    // The mode becomes AT_MOST. AT_MOST 1200 with maxHeight 800 becomes AT_MOST
                    // 800, so shorter content can still measure below 800.
                    super.onMeasure(
                        widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(
                            maxHeight,
                            MeasureSpec.AT_MOST,
                        ),
                    )
                } else {
                    // An AT_MOST height at or under the cap goes through unchanged. For example,
                    // AT_MOST 300 with maxHeight 1200 stays 300.
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
                }
            }

            // An exact height from the parent is kept even when it is larger than maxHeight.
            MeasureSpec.EXACTLY -> {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }
    }
}
