/*
 * Hosts the bottom tab row inflated from a layout and keeps each tab's look in step with the
 * current route. setupTabs runs from the constructor. It collects every child of tabContainer that
 * implements BottomGuideTabCallback and gives it click and double-tap listeners that also receive
 * this bar. selectTab then walks those tabs, shows the one whose key equals the route at full
 * strength, dims the rest, and can report the route through tabClick.
 */
package com.zensarel.hlg.ui.components.navigation.bottom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.client.main.R
import app.common.ServerConfig
import app.main.navigation.listeners.bottom.BottomGuideClickListener
import app.main.navigation.listeners.bottom.BottomGuideDoubleTapListener
import app.main.navigation.listeners.bottom.BottomGuideTabCallback
import app.main.navigation.listeners.bottom.BottomGuideTouchListener
import com.zensarel.hlg.ui.components.navigation.bottom.guide.FollowTab
import com.zensarel.hlg.ui.components.navigation.bottom.guide.MessageTab

class BottomGuideBar : FrameLayout {
    /**
     * This list is rebuilt from scratch on each setupTabs call, so a tab is never listed twice.
     */
    private lateinit var tabList: MutableList<BottomGuideTabCallback>
    var tabClick: ((String)->Unit)? = null
    var doubleClick: ((String)->Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.bottom_guide_bar, this);
        clipChildren = false
        clipToPadding = false
        setupTabs()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupTabs() {
        // The follow tab is hidden with GONE unless isLiteBuild returns true. It stays a child of
        // tabContainer, so the loop below still collects it and wires its listeners.
        if (!(ServerConfig.isLiteBuild())) {
            followBar.visibility = View.GONE
        }
        tabList = mutableListOf()
        val layout = findViewById<LinearLayout>(R.id.tabContainer)
        val tabCount = layout.childCount
        for (i in 0 until tabCount) {
            val childview = findViewById<LinearLayout>(R.id.tabContainer).getChildAt(i)
            // Children that do not implement the callback are skipped and get no listeners.
            if (childview is BottomGuideTabCallback) {
                tabList.add(childview)
                childview.setOnClickListener(
                    BottomGuideClickListener(
                        childview,
                        this
                    )
                )
                // Each tab gets its own GestureDetector, which is handed to the touch listener set
                // just below.
                val detector = GestureDetector(
                    context,
                    BottomGuideDoubleTapListener(
                        childview,
                        this
                    )
                )
                childview.setOnTouchListener(
                    BottomGuideTouchListener(detector)
                )
            }
        }
    }

    val followBar: FollowTab
        get() = findViewById<FollowTab>(R.id.followTab)

    val messageBar: MessageTab
        get() = findViewById<MessageTab>(R.id.messageTab) as MessageTab

    fun setBgAlpha(bgAlpha: Float) {
        // This keeps black's colour and replaces only its alpha; for example, bgAlpha 0.5 gives
        // (255 * 0.5).toInt() = 127. bgAlpha is meant to stay within 0..1.
        val color = ColorUtils.setAlphaComponent(
            ContextCompat.getColor(context, R.color.black),
            (255 * bgAlpha).toInt()
        )
        setBackgroundColor(color)
    }

    /**
     * Every tab is updated on each call. If no key equals tabRoute, all tabs end up dimmed and
     * tabClick never fires. If two tabs share the key, tabClick fires once for each of them.
     * Passing noCallback as true updates only the visuals.
     */
    fun selectTab(tabRoute: String, noCallback: Boolean) {
        for (tab in tabList) {
            if (tab.getTabKey() != tabRoute) {
                tab.onGuideShown()
                tab.setCurrentState(0F)
            } else {
                tab.onGuideHidden()
                tab.setCurrentState(1F)
                if (!noCallback) {
                    tabClick?.invoke(tabRoute)
                }
            }
        }

    }
}
