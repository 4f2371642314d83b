package com.zensarel.hlg.ui.components.detail

import android.view.View

/** A view that a video is rendered into; getView gives the view itself. */
interface StartupFlags {
    fun getView(): View
}
