/*
 * Profile tab of the bottom guide, built like the message tab but with no dot or badge. It
 * inflates its own layout, and its text and icon then follow the fraction passed to
 * setCurrentState. getTabKey returns a fixed key.
 */
package com.zensarel.hlg.ui.components.navigation.bottom.guide

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds
import app.main.navigation.listeners.bottom.BottomGuideTabCallback

class ProfileTab @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle), BottomGuideTabCallback {

    /**
     * Starts false; onGuideShown clears it and onGuideHidden sets it.
     */
    var active = false

    override fun onGuideShown() {
        active = false
    }

    override fun onGuideHidden() {
        active = true
    }

    init {
        inflate(context, 2131493279, this)
        clipChildren = false
        // Runs after inflate so the children it looks up exist; 0 starts the tab dimmed.
        setCurrentState(0.0f)
    }

    override fun setCurrentState(fraction: Float) {
        // Alpha goes from 0.3 at 0 to 1.0 at 1, e.g. 0.5 gives 0.65.
        findViewById<AppCompatTextView>(ViewIds.profileText).alpha = 0.7f * fraction + 0.3f
        findViewById<AppCompatImageView>(ViewIds.profileIcon).alpha = 0.7f * fraction + 0.3f
        // Bold only when the fraction is exactly 1f.
        if (fraction == 1f) {
            findViewById<AppCompatTextView>(ViewIds.profileText).setTypeface(null, Typeface.BOLD)
        } else {
            findViewById<AppCompatTextView>(ViewIds.profileText).setTypeface(null, Typeface.NORMAL)
        }
    }

    override fun getTabKey(): String {
        return "/app/main/content/profile/me"
    }

}
