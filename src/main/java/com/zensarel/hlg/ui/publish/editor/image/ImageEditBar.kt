/*
 * A gray bar of editing buttons (back, confirm, reduce, rotate) inflated from a layout. Each
 * setter wires one button so that it first sets whether reduce is enabled and then runs the
 * caller's action. The bar starts with reduce disabled; only a rotate click turns it on.
 */
package com.zensarel.hlg.ui.publish.editor.image

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zensarel.hlg.R
import kotlinx.android.synthetic.main.content_home_edit_bar.view.*

class ImageEditBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {
    // Inflating into this must run first, because the synthetic button references used below
    // resolve inside this view.
    init {
        View.inflate(context, R.layout.content_home_edit_bar, this)
        background = ColorDrawable(ContextCompat.getColor(context, R.color.colorGray0))
        this.updateReduceState(false)
    }

    fun setCloseButtonClickListener(listener: () -> Unit) {
        // Each call replaces any earlier click listener on the button.
        backButton.setOnClickListener {
            updateReduceState(false)
            listener()
        }
    }

    fun setConfirmListener(listener: () -> Unit) {
        confirmButton.setOnClickListener {
            updateReduceState(false)
            listener()
        }
    }

    fun setReduceListener(listener: () -> Unit) {
        // A reduce click disables the reduce button before calling the listener. It stays disabled
        // until a rotate click, or the listener itself, enables it again.
        reduceButton.setOnClickListener {
            updateReduceState(false)
            listener()
        }
    }

    fun setRotateListener(listener: () -> Unit) {
        rotateButton.setOnClickListener {
            // A rotate click is the only button click that enables reduce.
            updateReduceState(true)
            listener()
        }
    }

    /** The reduce state under the name the bar's click handlers give it. */
    fun applyReduceEnabled(isEnabled: Boolean) = updateReduceState(isEnabled)

    // The disabled state both dims the button to 0.3 alpha and blocks clicks.
    fun updateReduceState(isEnabled: Boolean) {
        if (isEnabled) {
            reduceButton.alpha = 1f
            reduceButton.isEnabled = true
        } else {
            reduceButton.alpha = 0.3f
            reduceButton.isEnabled = false
        }
    }
}
