/*
 * FrameLayout that paints its background with the c_2.bg_mask color when constructed and records
 * whether it is currently attached to a window.
 */
package com.velbeno.gifshow.locate

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import g.t.i.i.c_2

class MaskView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Set to true in onAttachedToWindow and to false in onDetachedFromWindow, so it reads false
     * before the first attach.
     */
    var isAttachToWindow = false

    init {
        setBackgroundColor(ContextCompat.getColor(context, c_2.bg_mask))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttachToWindow = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttachToWindow = false
    }
}
