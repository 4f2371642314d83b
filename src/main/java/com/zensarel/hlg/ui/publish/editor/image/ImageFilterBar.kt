/*
 * Provides the filter panel of the image menu bar. It inflates its layout into itself over a
 * scrim-coloured background and exposes hooks for the back and confirm buttons and for the filter
 * name text. Each setter replaces the earlier click listener of its button, since
 * setOnClickListener keeps only one. The activity sets the listeners once after layout and updates
 * the name on every filter index change.
 */
package com.zensarel.hlg.ui.publish.editor.image

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.resources.ids.ViewIds as ViewIdResources
import com.zensarel.hlg.R

class ImageFilterBar
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
) : FrameLayout(context, attrs, defStyleAttrs) {
    init {
        View.inflate(
            context,
            R.layout.layout_image_filter_bar,
            this,
        )
        background =
            ColorDrawable(
                ContextCompat.getColor(context, R.color.colorScrim),
            )
    }

    fun setCloseButtonClickListener(listener: () -> Unit) {
        findViewById<FrameLayout>(ViewIdResources.backButton).setOnClickListener { listener() }
    }

    fun setConfirmListener(listener: () -> Unit) {
        findViewById<FrameLayout>(ViewIdResources.confirmButton).setOnClickListener { listener() }
    }

    fun setName(name: String) {
        findViewById<AppCompatTextView>(ViewIdResources.filterName).text = name
    }
}
