/*
 * Message tab of the bottom guide: a RelativeLayout that inflates its own layout and implements
 * BottomGuideTabCallback. A caller sets its look through setCurrentState with a selection
 * fraction, and flips the active flag through the guide shown and hidden callbacks. It also shows
 * or hides a message dot and sets a numeric badge; updateBadge always hides the dot.
 */
package com.zensarel.hlg.ui.components.navigation.bottom.guide

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds
import app.main.navigation.listeners.bottom.BottomGuideTabCallback

class MessageTab @JvmOverloads constructor(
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
        inflate(context, 2131493278, this)
        // Must come after inflate, because setCurrentState looks up the inflated children; 0 gives
        // the dimmed, normal-weight look.
        setCurrentState(0.0f)
        clipChildren = false
    }


    fun hideMessageDot() {
        val messageDot = findViewById<AppCompatImageView>(ViewIds.messageDot)
        messageDot.visibility = View.GONE
    }

    fun showMessageDot() {
        val messageDot = findViewById<AppCompatImageView>(ViewIds.messageDot)
        messageDot.visibility = View.VISIBLE
    }

    override fun setCurrentState(fraction: Float) {
        // Alpha rises linearly from 0.3 at fraction 0 to 1.0 at fraction 1, so 0.5 gives 0.65.
        findViewById<AppCompatTextView>(ViewIds.messageText).alpha = 0.7f * fraction + 0.3f
        findViewById<AppCompatImageView>(ViewIds.messageIcon).alpha = 0.7f * fraction + 0.3f
        // Only an exact 1f turns bold; any partial fraction keeps normal weight.
        if (fraction == 1f) {
            findViewById<AppCompatTextView>(ViewIds.messageText).setTypeface(null, Typeface.BOLD)
        } else {
            findViewById<AppCompatTextView>(ViewIds.messageText).setTypeface(null, Typeface.NORMAL)
        }
    }

    override fun getTabKey(): String {
        return "/app/main/content/message"
    }

    fun updateBadge(count: Int) {
        findViewById<AppCompatImageView>(ViewIds.messageDot).visibility = View.GONE
        findViewById<AppCompatTextView>(ViewIds.badgeView).apply {
            // Caps the shown text, so a count of 1500 shows 999+.
            if (count > 999) {
                text = "999+"
            } else {
                text = count.toString()
            }
            // A zero count removes the badge from layout.
            if (count == 0) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
        }
    }

    companion object
}
