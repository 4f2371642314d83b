package com.velbeno.gifshow.album.imageloader

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The album's image view; the album's [com.velbeno.gifshow.album.ImageLoader] loads pictures into it.
 */
open class CompatImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
