/*
 * Base for draggable stickers, holding their position as fractions of the container's size
 * together with an editable flag.
 */
package com.zensarel.hlg.ui.components.publish.sticker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class StickerView : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The container treats -1 for both currentX and currentY as "not yet placed".
     */
    abstract var currentX: Float

    abstract var currentY: Float

    abstract var rate: Float

    /**
     * Starts as true, but StickerContainerLayout.addSticker overwrites it with the container's
     * flag.
     */
    private var editable = true


    abstract fun getInitClickOffsetX(): Float

    abstract fun getInitClickOffsetY(): Float


    fun isEditable() = editable


    fun setEditable(editable: Boolean) {
        this@StickerView.editable = editable
    }
}
