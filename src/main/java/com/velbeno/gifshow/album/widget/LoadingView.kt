package com.velbeno.gifshow.album.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The album's loading spinner, shown over the asset grid while the media load.
 */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs)
