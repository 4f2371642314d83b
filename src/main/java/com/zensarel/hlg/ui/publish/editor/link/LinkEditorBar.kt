/*
 * Hosts a link-editing toolbar, inflated from a layout, with close and delete buttons. Both the
 * close button's look and the flag passed to its callback follow closeEnabled, which
 * setCloseEnabled sets. The two rounded backgrounds are built lazily and reused whenever the state
 * toggles. Delete visibility is set on its own, and GONE removes that button from the layout
 * space.
 */
package com.zensarel.hlg.ui.publish.editor.link

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zensarel.hlg.R
import org.jetbrains.anko.dip

/**
 * 链接编辑工具栏
 * 提供链接编辑的基本操作按钮：关闭、删除
 */
class LinkEditorBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    
    /**
     * Read at click time rather than when the listener is attached, so a later setCloseEnabled
     * changes what the existing callback receives. It starts true, but no enabled styling is
     * applied until setCloseEnabled runs.
     */
    private var closeEnabled = true

    /**
     * Built on first use and then reused. Radius is dip applied to 20; cornerRadii takes
     * eight values, an x and y pair for each corner.
     */
    private val enableBg: GradientDrawable by lazy {
        GradientDrawable().apply {
            val radius = context.dip(20).toFloat()
            cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            setColor(ContextCompat.getColor(context, R.color.main_color))
        }
    }

    /**
     * Same rounded shape as enableBg but filled with the disabled color, and built only the first
     * time close is disabled.
     */
    private val disableBg: GradientDrawable by lazy {
        GradientDrawable().apply {
            val radius = context.dip(20).toFloat()
            cornerRadii = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            setColor(ContextCompat.getColor(context, R.color.misc_333333))
        }
    }
    
    init {
        inflate(context, R.layout.item_link_tools, this)
        background = ColorDrawable(ContextCompat.getColor(context, R.color.mix_tools_bg_color))
    }

    /**
     * The click is never blocked; the callback gets the current close state and decides what a
     * disabled close does.
     */
    fun setCloseButton(listener: (enabled: Boolean) -> Unit) {
        findViewById<AppCompatTextView>(R.id.closeButton).setOnClickListener {
            listener(closeEnabled)
        }
    }

    fun setDeleteButton(listener: (() -> Unit)) {
        findViewById<AppCompatTextView>(R.id.deleteButton).setOnClickListener(DeleteClickListener(listener))
    }

    fun setDeleteVisible(visible: Boolean) {
        findViewById<AppCompatTextView>(R.id.deleteButton).visibility = if (visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Stores the flag before restyling. Toggling back and forth reassigns the same cached
     * drawables instead of creating new ones.
     */
    fun setCloseEnabled(enabled: Boolean) {
        closeEnabled = enabled
        if (enabled) {
            findViewById<AppCompatTextView>(R.id.closeButton).background = enableBg
            findViewById<AppCompatTextView>(R.id.closeButton).setTextColor(
                ContextCompat.getColor(context, R.color.white)
            )
        } else {
            findViewById<AppCompatTextView>(R.id.closeButton).background = disableBg
            findViewById<AppCompatTextView>(R.id.closeButton).setTextColor(
                ContextCompat.getColor(context, R.color.misc_CCCCCC)
            )
        }
    }
}
