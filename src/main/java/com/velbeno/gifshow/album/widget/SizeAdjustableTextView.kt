package com.velbeno.gifshow.album.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line TextView that shrinks its text size (down to half the size it was given) until the
 * text fits its width, while text size adjusting is on (it is unless turned off).
 */
class SizeAdjustableTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val maxTextSize: Float = textSize
    private var textSizeAdjustable = true

    fun setTextSizeAdjustable(adjustable: Boolean) {
        textSizeAdjustable = adjustable
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val available = measuredWidth - compoundPaddingLeft - compoundPaddingRight
        if (!textSizeAdjustable || available <= 0 || text.isNullOrEmpty()) {
            return
        }
        val current = textSize
        var size = maxTextSize
        paint.textSize = size
        while (size > maxTextSize / 2 && paint.measureText(text.toString()) > available) {
            size -= 1f
            paint.textSize = size
        }
        paint.textSize = current
        if (size != current) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
