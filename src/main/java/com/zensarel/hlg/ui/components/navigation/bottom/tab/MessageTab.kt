package com.zensarel.hlg.ui.components.navigation.bottom.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.common.core.R
import app.common.core.ui.view.navigation.bottom.NavigationTab
import com.zensarel.hlg.ui.components.BadgeView
import org.jetbrains.anko.dip

class MessageTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), NavigationTab {
    private var selected = false

    private var badgeView: BadgeView

    init {
        inflate(context, R.layout.navi_bottom_tab_message, this)
        // Associate a badge to a view
        badgeView = BadgeView(context)

        badgeView.setTargetView(findViewById<AppCompatImageView>(R.id.messageIcon))
        badgeView.setMargins(26f, 6f, 0f, 0f)

        setCurrentState(0f)
        clipChildren = false
    }

    fun refreshBadge() {
        if (badgeView.text.isNullOrEmpty()) {
            setUnreadCount(0)
        }
    }

    override fun route(): String {
        return "/app/main/content/message"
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
        findViewById<AppCompatImageView>(R.id.messageIcon).alpha = 0.2f + ratio * 0.8f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(context.dip(54), context.dip(48))
    }

    fun setUnreadCount(count: Int) {
        findViewById<AppCompatImageView>(R.id.messageDot).visibility = View.GONE
        if (count > 99) {
            badgeView.setBadgeCount("99+")
        } else {
            badgeView.setBadgeCount(count)
        }

        if (count == 0) {
            badgeView.visibility = View.INVISIBLE
        } else {
            badgeView.visibility = View.VISIBLE
        }
    }

    fun showDot() {
        findViewById<AppCompatImageView>(R.id.messageDot).visibility = View.VISIBLE
        badgeView.visibility = View.INVISIBLE
    }
}
