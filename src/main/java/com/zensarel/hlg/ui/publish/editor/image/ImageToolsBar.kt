/*
 * Inflates a fixed tool layout into itself and lets a caller attach one callback to each of four
 * buttons: close, text, edit and filter. Each setter finds its button by id when called and wraps
 * the callback in the matching listener class. This replaces any earlier listener on that view.
 * The setters depend on the inflate in init having run first.
 */
package com.zensarel.hlg.ui.publish.editor.image

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zensarel.hlg.R

/**
 * 图片工具栏视图
 * 提供图片编辑的基本工具操作
 */
class ImageToolsBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    init {
        inflate(context, R.layout.item_mix_tools, this)
        background = ColorDrawable(ContextCompat.getColor(context, R.color.mix_tools_bg_color))
    }

    /**
     * Looks up closeButton as an AppCompatTextView, while the text, edit and filter buttons are
     * looked up as LinearLayout, so the inflated layout must use those view types.
     */
    fun setCloseButtonClickListener(listener: (() -> Unit)) {
        findViewById<AppCompatTextView>(R.id.closeButton)
            .setOnClickListener(CloseClickListener(listener))
    }

    fun setTextClickListener(listener: (() -> Unit)) {
        findViewById<LinearLayout>(R.id.textButton)
            .setOnClickListener(TextClickListener(listener))
    }

    fun setEditButtonClickListener(listener: (() -> Unit)) {
        findViewById<LinearLayout>(R.id.editButton)
            .setOnClickListener(EditClickListener(listener))
    }

    fun setFilterClickListener(listener: (() -> Unit)) {
        findViewById<LinearLayout>(R.id.filterButton)
            .setOnClickListener(FilterClickListener(listener))
    }
}
