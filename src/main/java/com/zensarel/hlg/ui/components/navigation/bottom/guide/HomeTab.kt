/*
 * Draws the home entry of the bottom tab bar, which starts dimmed and is later highlighted or
 * dimmed through setCurrentState when BottomGuideBar.selectTab runs. Its selected flag is toggled
 * by onGuideShown and onGuideHidden.
 */
package com.zensarel.hlg.ui.components.navigation.bottom.guide

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.client.main.R
import app.main.navigation.listeners.bottom.BottomGuideTabCallback

class HomeTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr), BottomGuideTabCallback {
    private var selected = false
    init {
        inflate(context, R.layout.home_guide_tab, this)
        clipChildren = false
        setCurrentState(0F)
    }

    override fun onGuideShown() {
        selected = false
    }

    override fun onGuideHidden() {
        selected = true
    }

    override fun setCurrentState(f: Float) {
        // f = 0 gives 0.3 opacity and f = 1 gives 1.0, with values in between fading linearly.
        findViewById<AppCompatTextView>(R.id.homeText).alpha = 0.3F + 0.7F * f
        findViewById<AppCompatImageView>(R.id.homeIcon).alpha = 0.3F + 0.7F * f
        if (f == 1F) {
            findViewById<AppCompatTextView>(R.id.homeText).setTypeface(null, Typeface.BOLD)
        } else {
            findViewById<AppCompatTextView>(R.id.homeText).setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * Matching is exact, so the follow tab's route, which starts with this key, does not highlight
     * this tab.
     */
    override fun getTabKey() = "/app/main/content/feed"
}
