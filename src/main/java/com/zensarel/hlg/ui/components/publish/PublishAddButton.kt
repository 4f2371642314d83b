/*
 * Inflates the add-button layout into this frame and uses the brown_with_corners_bg drawable as
 * its background. It adds no behaviour of its own.
 */
package com.zensarel.hlg.ui.components.publish

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zensarel.hlg.R
import androidx.core.content.ContextCompat

class PublishAddButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.v_publish_add_button, this)
        background = ContextCompat.getDrawable(context, R.drawable.brown_with_corners_bg)
    }
}
