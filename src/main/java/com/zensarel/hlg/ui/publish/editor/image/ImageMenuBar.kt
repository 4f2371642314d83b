/*
 * Hosts the tools, edit and filter panels inflated from one layout and tracks which of them is
 * shown. The panels are looked up lazily, on first access, which happens in init right after
 * inflation. From the second call on, switchPanel slides the old panel down by the bar's height
 * and slides the new one to translationY 0 after a 100 ms delay, both over 150 ms. A request for
 * the panel already shown is ignored, and the first call only sets the translation, without
 * animation.
 */
package com.zensarel.hlg.ui.publish.editor.image

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.zensarel.hlg.R

class ImageMenuBar
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0,
) : FrameLayout(context, attrs, defStyleAttrs) {
    val imageEditBar by lazy { findViewById<ImageEditBar>(R.id.image_edit_bar) }

    val imageFilterBar by lazy {
        findViewById<ImageFilterBar>(R.id.image_filter_bar)
    }

    val imageToolsBar by lazy {
        findViewById<ImageToolsBar>(R.id.image_tools_bar)
    }
    var currentShowPanel: FrameLayout? = null


    init {
        View.inflate(
            context,
            R.layout.layout_image_menu_bar,
            this,
        )
        switchPanel(imageToolsBar)
    }

    fun switchPanel(toTab: FrameLayout) {
        if (currentShowPanel == toTab) return

        val fromTab = currentShowPanel
        if (fromTab != null) {
            fromTab.animate().translationY(height.toFloat())
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(150)
                .start()
            toTab.animate().translationY(0f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(150)
                .setStartDelay(100)
                .start()
            currentShowPanel = toTab
        } else {
            currentShowPanel = toTab
            toTab.translationY = 0f
        }
    }
}
