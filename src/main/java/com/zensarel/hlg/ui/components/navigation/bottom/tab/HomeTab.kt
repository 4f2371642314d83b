package com.zensarel.hlg.ui.components.navigation.bottom.tab

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.common.core.R
import app.common.core.ui.view.navigation.bottom.NavigationTab
import org.jetbrains.anko.dip

class HomeTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), NavigationTab {
    private var selected = false

    init {
        inflate(context, R.layout.navi_bottom_tab_home, this)
        setCurrentState(0f)
    }

    override fun route(): String {
        return "/app/main/content/feed"
    }

    override fun deselect() {
        selected = false
    }

    override fun select() {
        selected = true
    }

    override fun refresh() {
        super.refresh()
    }

    override fun setCurrentState(ratio: Float) {
        findViewById<AppCompatImageView>(R.id.homeIcon).alpha = 0.2f + ratio * 0.8f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(context.dip(54), context.dip(48))
    }
}
