/*
 * Draws the follow entry of the bottom tab bar plus a red dot driven by the app store. While the
 * view is attached to a window, it subscribes to the store and selects only followRedDotState. It
 * unsubscribes when detached, so a detached view gets no updates. BottomGuideBar.selectTab flips
 * selected through onGuideShown and onGuideHidden. The dot reads that flag only when the next
 * state arrives, so selecting the tab does not by itself hide a dot that is already showing.
 */
package com.zensarel.hlg.ui.components.navigation.bottom.guide

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.client.main.R
import app.redux.AppStoreHolder
import app.publish.state.FollowRedDotState
import app.main.navigation.listeners.bottom.BottomGuideTabCallback
import org.rekotlin.StoreSubscriber

class FollowTab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr), BottomGuideTabCallback {
    private var selected = false
    /**
     * A null state leaves the dot as it is; otherwise the dot shows only when the state asks for
     * it and the tab's own selected field is false.
     */
    val followRedDotState = StoreSubscriber<FollowRedDotState?>(){
        if (it == null) {
            return@StoreSubscriber;
        }
        if (it.isShow && !selected) {
            showFollowDot()
        } else {
            hideFollowDot()
        }
    }
    init {
        inflate(context, R.layout.follow_guide_tab, this)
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
     * This hides both the badge text and the dot.
     */
    fun hideFollowDot(){
        findViewById<AppCompatTextView>(R.id.badgeView).setVisibility(View.GONE)
        findViewById<AppCompatImageView>(R.id.followDot).setVisibility(View.GONE)
    }

    /**
     * The badge text is always hidden here; only the plain dot becomes visible.
     */
    fun showFollowDot(){
        findViewById<AppCompatTextView>(R.id.badgeView).setVisibility(View.GONE)
        findViewById<AppCompatImageView>(R.id.followDot).setVisibility(View.VISIBLE)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach subscribes again, matched by the unsubscribe in onDetachedFromWindow, so the
        // view is never subscribed twice.
        AppStoreHolder.store.subscribe(followRedDotState){it.select { it.followRedDotState }}
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AppStoreHolder.store.unsubscribe(followRedDotState)
    }

    override fun setCurrentState(f: Float) {
        // Opacity follows the same ramp as the other tabs: 0.3 at f = 0 and 1.0 at f = 1. The text
        // turns bold only when f is exactly 1.
        findViewById<AppCompatTextView>(R.id.followText).alpha = 0.3F + 0.7F * f
        findViewById<AppCompatImageView>(R.id.followIcon).alpha = 0.3F + 0.7F * f
        if (f == 1F) {
            findViewById<AppCompatTextView>(R.id.followText).setTypeface(null, Typeface.BOLD)
        } else {
            findViewById<AppCompatTextView>(R.id.followText).setTypeface(null, Typeface.NORMAL)
        }
    }

    override fun getTabKey() = "/app/main/content/feed/follow"
}
