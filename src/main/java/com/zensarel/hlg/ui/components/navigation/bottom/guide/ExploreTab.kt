/*
 * Draws the explore entry of the bottom tab bar, which starts dimmed when it is created.
 * BottomGuideBar.selectTab later calls onGuideShown or onGuideHidden on it to flip the selected
 * flag, and setCurrentState with 0 or 1 to dim or highlight it.
 */
package com.zensarel.hlg.ui.components.navigation.bottom.guide

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.client.main.R
import app.common.ServerConfig
import app.main.navigation.listeners.bottom.BottomGuideTabCallback

class ExploreTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr), BottomGuideTabCallback {
    private var selected = false
    init {
        inflate(context, R.layout.explore_guide_tab, this)
        clipChildren = false
        setCurrentState(0F)
    }

    override fun onGuideShown() {
        selected = false
    }

    override fun onGuideHidden() {
        selected = true
    }

    /**
     * selectTab highlights this tab only when the route equals this key exactly, and the key
     * changes with the lite build flag.
     */
    override fun getTabKey() = if (ServerConfig.appInfo.isLiteBuild()) {
        "/app/main/content/lite_explore"
    } else {
        "/app/main/content/explore"
    }

    override fun setCurrentState(f: Float) {
        // Opacity scales linearly from 0.3 at f = 0 to 1.0 at f = 1; for example, f = 0.5 gives
        // 0.65. The text turns bold only when f is exactly 1.
        findViewById<AppCompatTextView>(R.id.exploreText).alpha = 0.3F + 0.7F * f
        findViewById<AppCompatImageView>(R.id.exploreIcon).alpha = 0.3F + 0.7F * f
        if (f == 1F) {
            findViewById<AppCompatTextView>(R.id.exploreText).setTypeface(null, Typeface.BOLD)
        } else {
            findViewById<AppCompatTextView>(R.id.exploreText).setTypeface(null, Typeface.NORMAL)
        }
    }
}
