/*
 * An image view that adds nothing to AppCompatImageView, so it draws, measures and reads
 * attributes just as that class does.
 */
package com.zensarel.hlg.ui.main.content.feed.single

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

class CoverViewGaussianBur @JvmOverloads
        constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
}
