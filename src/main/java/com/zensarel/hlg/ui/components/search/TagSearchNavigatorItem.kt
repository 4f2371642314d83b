/*
 * Builds a centered row of tappable tab cells inside an inner container that is set up during
 * construction. Each addItem call builds a vertical cell (a 56dp icon box above a 12sp label) and
 * appends it, optionally followed by a spacer. Taps on a cell run the lambda passed with that
 * item. All spacers carry weight 1, so they split any leftover row width equally.
 */
package com.zensarel.hlg.ui.components.search

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.tagsearch.TabIcon
import flow.ClickCallbackListener
import org.jetbrains.anko.dip

class TagSearchNavigatorItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : LinearLayout(context, attrs, defStyle) {

    /**
     * As a plain LinearLayout it lays cells out horizontally, and CENTER gravity keeps them
     * grouped in the middle when no spacers are added.
     */
    private val container = LinearLayout(context)
    /**
     * Only ever appended to, in the same order the cells are added.
     */
    private val items = mutableListOf<TabIcon>()

    /**
     * Builds a new Space on every read so each spacer is its own view; with weight 1f, two spacers
     * between three cells get equal shares of the spare width.
     */
    private val space: Space
        get() = Space(context).apply { layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f) }

    init {
        setupContainer()
    }

    fun setupContainer() {

        val containerLayoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        container.apply {
            gravity = Gravity.CENTER
            layoutParams = containerLayoutParams
        }

        addView(container)

        (container.layoutParams as LayoutParams).apply {
            // Margins are set after addView and the params are assigned back so layout sees them;
            // dip(16) is 32px at density 2.
            topMargin = context.dip(16)
            marginStart = context.dip(16)
            marginEnd = context.dip(16)
        }.also {
            container.layoutParams = it
        }
    }

    fun addItem(withSpace: Boolean, iconItem: TabIcon, clickListener: () -> Unit) {
        val space = this.space

        items.add(iconItem)
        val iconLayout = iconLayout(iconItem)
        iconLayout.setOnClickListener(ClickCallbackListener(clickListener))

        // A spacer follows its own cell, so withSpace on the last item leaves a trailing gap.
        container.addView(iconLayout)
        if (withSpace) {
            container.addView(space)
        }
    }

    fun iconLayout(item: TabIcon): LinearLayout {

        val linearLayoutView = LinearLayout(context).apply {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            orientation = VERTICAL
        }

        val textView = createTextView(item.text)
        val linearLayout = createIconView(item.bigIcon)

        // The icon box is added before the label, so the label sits below it.
        linearLayoutView.addView(linearLayout)
        linearLayoutView.addView(textView)

        return linearLayoutView
    }

    fun createTextView(text: String): TextView = AppCompatTextView(context).apply {
        this.text = text
        textSize = 12f
        setTextColor(ContextCompat.getColor(context, 2131102134))
    }.apply {

        val layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER
            topMargin = context.dip(8)
        }
        this.layoutParams = layoutParams
    }

    fun createIconView(iconRes: Int) = LinearLayout(context).apply {
        val background = ContextCompat.getDrawable(context, 2131232916)
        this.background = background
        this.orientation = VERTICAL
    }.apply {
        val imageVew = AppCompatImageView(context).apply {
            val width = context.dip(24)
            val height = context.dip(24)

            layoutParams = LayoutParams(width, height).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }

            setImageResource(iconRes)
        }

        addView(imageVew)

        val width = context.dip(56)
        val height = context.dip(56)

        // Inside also the params are only 'it', so this gravity is the box's own, centering the
        // 24dp image in the 56dp square.
        layoutParams = LayoutParams(width, height).also {
            gravity = Gravity.CENTER
        }
    }
}
