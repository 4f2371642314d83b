/*
 * Builds a horizontally scrollable row of text tabs with a small indicator line beneath, kept in
 * step with a bound ViewPager. Tabs are added through addTab or addFullModeTab, each wrapped with
 * a spacer and a hidden red dot, and a tap goes through selectTab, which records the start and
 * target pages before asking the pager to move. The page-change listener then drives
 * updateTabStyle, moveIndicator and scrollHorizontalBetween on each scroll frame, interpolating
 * text size, colour, indicator position and scroll offset. A store subscription, opened on attach
 * and closed on detach, toggles the red dot on the follow tab. Tab views, the tabs list and pager
 * pages are matched by index.
 */
package com.zensarel.hlg.ui.components.navigation

import android.animation.ArgbEvaluator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.core.view.get
import androidx.viewpager.widget.ViewPager
import app.core.base.R
import app.publish.state.FollowRedDotState as PublishingState
import app.redux.AppStoreHolder as AppStore
import org.rekotlin.StoreSubscriber
import com.zensarel.hlg.model.main.MainContainerTab
import kotlin.math.abs
import org.jetbrains.anko.dip
import org.jetbrains.anko.runOnUiThread

/**
 * 自定义顶部导航栏。
 * 提供多标签切换及指示线效果：
 * 1. 根据滑动进度改变字号大小与颜色；
 * 2. 移动底部指示线；
 * 3. 点击或滑动时自适应居中滚动。
 */
class TopNavigation @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attr, defStyle) {
    // 当前是否正在切换标签
    private var tabSwitching = false
    // 目标标签索引
    private var targetIndex = -1
    // 当前页面索引
    private var currentPageIndex = -1

    // 绑定的页面容器
    var bindViewPager2: ViewPager?
        set(value) {
            // The pager is stored first, then the listener is removed before being added, so
            // assigning the same pager twice leaves exactly one registration.
            viewPager = value
            viewPager?.removeOnPageChangeListener(pageChangeListener)
            viewPager?.addOnPageChangeListener(pageChangeListener)
        }
        get() = viewPager
    // 底部指示线
    private lateinit var currentLine: AppCompatImageView
    // 标签容器
    private lateinit var tabContainer: LinearLayout
    // 水平滚动容器
    private lateinit var horizontalScrollView: HorizontalScrollView
    // 绑定的子页面容器
    private var viewPager: ViewPager? = null
    // 颜色插值器
    private val colorEvaluator = ArgbEvaluator()
    // 是否使用固定字号
    private var fixedTextSize = false
    // 标签文字字号
    private var tabTextSize = 17f
    // 是否展示底部指示线
    private var showIndicator = true
    // 导航项集合
    private var tabs: MutableList<MainContainerTab> = mutableListOf()
    // 当前选中标签索引
    private var selectedIndex = -1
    // 内容区域结尾内边距
    private var endPadding = 0
    // 页面切换监听器
    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // Click mode with a jump of more than one page spreads a single 0..1 fraction across
            // the whole jump. Example: current 0, target 3, position 1, offset 0.5 gives (1 - 0 +
            // 0.5) / 3 = 0.5. Backwards works too: current 3, target 0, position 1, offset 0.5
            // gives (1 - 3 + 0.5) / -3 = 0.5.
            if (tabSwitching && abs(currentPageIndex - targetIndex) > 1) {
                // 点击标签切换页面：越过多页直接处理
                val fraction = (position - currentPageIndex + positionOffset) / (targetIndex - currentPageIndex)
                // Ratio 0 means fully highlighted and 1 means fully plain, so the start tab fades
                // as the fraction grows while the target gets 1 - fraction and brightens.
                updateTabStyle(currentPageIndex, fraction, false)
                updateTabStyle(targetIndex, 1 - fraction, true)
                moveIndicator(currentPageIndex, targetIndex, fraction)
                scrollHorizontalBetween(currentPageIndex, targetIndex, fraction)
            } else {
                // 左右滑切换页面：按 1 的增量切换
                updateTabStyle(position, positionOffset, true)
                updateTabStyle(position + 1, 1 - positionOffset, false)
                // Forces the tab left of position back to the plain style, so a tab passed while
                // scrolling backwards is not left half-highlighted.
                updateTabStyle(position - 1, 1f, false)
                moveIndicator(position, position + 1, positionOffset)
                scrollHorizontalBetween(position, position + 1, positionOffset)
            }
        }

        override fun onPageSelected(position: Int) {
            // Looks the tab up by page index, so it throws when the pager has more pages than tabs
            // were added; selectRoute records selectedIndex from the route.
            selectRoute(tabs[position].route)
            // Every tab is reset to the regular face first so only the selected one ends up bold.
            tabContainer.forEach {
                it.findViewWithTag<TextView>("tab_text").typeface = Typeface.DEFAULT
            }
            tabContainer[position].findViewWithTag<TextView>("tab_text").typeface = Typeface.DEFAULT_BOLD
        }

        override fun onPageScrollStateChanged(state: Int) {
            // A user drag or a settled scroll ends click-driven mode, so onPageScrolled goes back
            // to interpolating one page at a time.
            if (state == ViewPager.SCROLL_STATE_DRAGGING || state == ViewPager.SCROLL_STATE_IDLE) {
                tabSwitching = false
                currentPageIndex = -1
                targetIndex = -1
            }
        }
    }
    /**
     * Top and bottom text padding read from the attributes and applied to each tab text in
     * createTabView.
     */
    private var textPaddingTop = 0
    private var textPaddingBottom = 0

    /**
     * A single subscriber instance, so the unsubscribe on detach matches the subscribe made on
     * attach.
     */
    private val stateSubscription =
        StoreSubscriber<PublishingState>(FollowRedDotObserver())

    /**
     * Attributes are read by index into the styleable array, before any view is built, because
     * buildScrollLayout uses endPadding. The line and the tab container must exist before
     * buildScrollLayout, which adds both.
     */
    init {
        if (attr != null) {
            context.obtainStyledAttributes(attr, R.styleable.TopNavigation).apply {
                fixedTextSize = getBoolean(1, false)
                // Read as an integer and later passed to TextView.textSize, which takes sp.
                tabTextSize = getInt(2, 17).toFloat()
                showIndicator = getBoolean(3, true)
                endPadding = getDimensionPixelOffset(0, 0)
                textPaddingTop = getDimensionPixelOffset(5, 0)
                textPaddingBottom = getDimensionPixelOffset(4, 0)
                recycle()
            }
        }
        createCurrentLine()
        createTabContainer()
        buildScrollLayout()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeAppState()
    }

    /**
     * 观察全局状态，控制关注标签的红点显示。
     */
    private inner class FollowRedDotObserver : (PublishingState?) -> Unit {
        /** 根据状态更新关注标签红点的动作 */
        private inner class FollowNavigateAction(private val state: PublishingState) : (Context) -> Unit {
            override fun invoke(context: Context) {
                navigateToFollow(context = context)
            }

            private fun navigateToFollow(context: Context) {
                updateRedDot(
                    route = FEED_OF_FOLLOW,
                    show = state.isShow
                )
            }
        }

        override fun invoke(state: PublishingState?) {
            if (state == null) return
            val invoke = FollowNavigateAction(state = state)
            context.runOnUiThread(invoke)
        }
    }

    /**
     * 创建标签容器并设置默认属性。
     */
    private fun createTabContainer() {
        // Bottom gravity with baseline alignment off keeps tabs of different text sizes aligned on
        // their bottom edge.
        tabContainer = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            isBaselineAligned = false
            gravity = Gravity.BOTTOM
            orientation = HORIZONTAL
        }
    }

    /**
     * 指定标签在滚动视图中的居中位置。
     */
    private fun getTabScrollX(index: Int): Float =
        if (index in 0..tabContainer.childCount - 1)
            /**
             * Puts the tab's left edge at the horizontal centre of the scroll view. Example: tab x
             * 600 and view width 400 give 400. Indexes outside the tab range give 0.
             */
            tabContainer[index].x - horizontalScrollView.width / 2
        else 0f

    /**
     * 在两个坐标之间根据比例滚动水平视图。
     */
    private fun scrollHorizontalBetween(index: Int, nextIndex: Int, fraction: Float) {
        // Linear interpolation between the two scroll targets: 100 and 400 at fraction 0.5 give
        // 250.
        val dx = getTabScrollX(nextIndex) - getTabScrollX(index)
        horizontalScrollView.scrollX = (getTabScrollX(index) + dx * fraction).toInt()
    }

    /**
     * 根据标签内的 Space 计算指示线 X 轴位置。
     */
    private fun getIndicatorX(index: Int): Float {
        // The tab width minus the spacer width is the text width, so this centres the line under
        // the text. Example: x 100, width 80 with a 20 spacer, line width 12 gives 100 + 30 - 6 =
        // 124. Both halvings are integer divisions.
        return tabContainer[index].findViewWithTag<Space>("space_tab").let { space ->
            tabContainer[index].x + (tabContainer[index].width - space.width) / 2 - currentLine.width / 2
        }
    }

    /**
     * 根据路由选中对应标签。
     */
    fun selectRoute(route: String, smoothScroll: Boolean = true) {
        // Gives -1 when no tab has the route, and that value is still passed to the pager.
        selectedIndex = tabs.indexOfFirst { it.route == route }
        viewPager?.setCurrentItem(selectedIndex, smoothScroll)
    }

    /**
     * 创建底部指示线，并指定样式与初始状态。
     */
    private fun createCurrentLine() {
        // A 12 x 4 dp line hidden until addTab finds more than one tab with the indicator enabled;
        // its x is set only by moveIndicator.
        currentLine = AppCompatImageView(context).apply {
            setImageResource(R.drawable.tab_indicator)
            layoutParams = LayoutParams(context.dip(12), context.dip(4)).apply {
                topMargin = context.dip(4)
            }
            visibility = GONE
        }
    }

    /**
     * 组装水平滚动容器，将指示线与标签容器放入其中。
     */
    private fun buildScrollLayout() {
        // A vertical column, so the indicator sits below the whole tab row and moves only along x.
        val frameLayout = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            orientation = VERTICAL
            addView(tabContainer)
            addView(currentLine)
        }

        orientation = VERTICAL
        horizontalScrollView = HorizontalScrollView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            // End padding with clipToPadding off leaves room after the last tab while content is
            // still drawn inside that padding.
            setPadding(0, 0, endPadding, 0)
            clipToPadding = false
            isHorizontalScrollBarEnabled = false
            isVerticalScrollBarEnabled = false
            addView(frameLayout)
        }

        addView(horizontalScrollView)
    }

    /**
     * 从窗口移除时取消状态订阅。
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This undoes the subscription made in observeAppState from onAttachedToWindow.
        AppStore.store.unsubscribe(stateSubscription)
    }

    /**
     * 移除所有子视图并重新初始化组件。
     */
    override fun removeAllViews() {
        // The superclass removes the scroll view, so the line, tab container and scroll layout are
        // recreated in the same order as in init. The bound pager and its listener stay attached.
        super.removeAllViews()
        tabContainer.removeAllViews()
        tabs.clear()
        selectedIndex = -1
        createCurrentLine()
        createTabContainer()
        buildScrollLayout()
    }

    /**
     * 更新指定标签的红点显示状态。
     */
    private fun updateRedDot(route: String, show: Boolean) {
        // Routes not present among the tabs are ignored, so the follow-tab update does nothing on
        // bars without that tab.
        val index = tabs.indexOfFirst { it.route == route }
        if (index == -1) return
        val redDot = tabContainer[index].findViewWithTag<ImageView>("red_dot")
        redDot.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 订阅全局状态以便及时更新红点显示。
     */
    private fun observeAppState() {
        // Only the follow red dot state is selected, and skipRepeats drops notifications where it
        // did not change.
        AppStore.store.subscribe(stateSubscription) { state ->
            state.select { it.followRedDotState }.skipRepeats()
        }
    }

    /**
     * 根据滑动比例更新标签样式（字号、颜色）。
     */
    private fun updateTabStyle(index: Int, ratio: Float, reverse: Boolean) {
        // Out-of-range indexes are ignored, which lets callers pass position - 1 and position + 1
        // at the ends.
        if (index !in 0..tabContainer.childCount - 1) return
        val textView = tabContainer[index].findViewWithTag<TextView>("tab_text")

        // 字号处理
        if (!fixedTextSize) {
            // Text size runs from 24 at ratio 0 to tabTextSize at ratio 1; with 17 the midpoint is
            // 20.5. The reverse flag only chooses a right-top or left-top pivot.
            val textSize = 24f - (24f - tabTextSize) * ratio
            if (reverse) {
                textView.pivotX = textView.width.toFloat()
                textView.pivotY = 0f
            } else {
                textView.pivotX = 0f
                textView.pivotY = 0f
            }
            textView.textSize = textSize
        }

        // 颜色处理
        val colorFrom = ContextCompat.getColor(context, R.color.secondary)
        val colorTo = ContextCompat.getColor(context, R.color.neutral60)
        // Colour moves from secondary at ratio 0 to neutral60 at ratio 1.
        val color = colorEvaluator.evaluate(ratio, colorFrom, colorTo) as Int
        textView.setTextColor(color)
    }

    /**
     * 创建单个标签视图。
     */
    private fun createTabView(tabName: String, selected: Boolean = false): AppCompatTextView {
        return AppCompatTextView(context).apply {
            includeFontPadding = false
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            // A selected tab uses 27 unless the size is fixed; an unselected one uses tabTextSize.
            if (selected) {
                if (!fixedTextSize) {
                    textSize = 27f
                } else {
                    textSize = tabTextSize
                }
                setTextColor(ContextCompat.getColor(context, R.color.secondary))
                typeface = Typeface.DEFAULT_BOLD
            } else {
                textSize = tabTextSize
                setTextColor(ContextCompat.getColor(context, R.color.neutral60))
                typeface = Typeface.DEFAULT
            }
            setPadding(0, textPaddingTop, 0, textPaddingBottom)
            text = tabName
        }
    }

    /**
     * 根据滑动比例移动底部指示线。
     */
    private fun moveIndicator(index: Int, nextIndex: Int, ratio: Float) {
        if (index !in 0..tabContainer.childCount - 1) return

        // When the next index is past the last tab, dx is 0 and the line stays under the current
        // tab, as on the last page.
        val dx = if (nextIndex in 0..tabContainer.childCount - 1)
            getIndicatorX(nextIndex) - getIndicatorX(index)
        else 0f

        currentLine.x = getIndicatorX(index) + dx * ratio
    }

    /**
     * 创建用于标签间隔的 Space 视图。
     */
    private fun getSpace(): Space {
        // A 20 dp wide spacer after each tab's text; getIndicatorX subtracts its width to find the
        // text width.
        val width = context.dip(20)
        val height = context.dip(1)
        return Space(context).apply {
            layoutParams = LayoutParams(width, height)
        }
    }

    private fun getRedPoint(): ImageView {
        return AppCompatImageView(context).apply {
            setImageResource(R.drawable.red_point)
        }
    }

    /**
     * 选中指定的标签。
     *
     * 利用 ViewPager 的滚动事件完成标签高亮与指示线联动效果。
     */
    private fun selectTab(tab: MainContainerTab, clickListener: () -> Unit = {}, smoothScroll: Boolean = true) {
        // The caller's listener runs first; the start and target pages are recorded and click mode
        // is set before the pager moves, so the first scroll callback already sees them. With no
        // pager the start page is -1.
        clickListener()
        currentPageIndex = viewPager?.currentItem ?: -1
        targetIndex = tabs.indexOf(tab)
        tabSwitching = true
        selectRoute(tab.route, smoothScroll)
    }

    /**
     * 添加标签并绑定事件。
     */
    @SuppressLint("ClickableViewAccessibility")
    fun addTab(
        tab: MainContainerTab,
        doubleClickListener: () -> Boolean = { false },
        clickListener: () -> Unit = {}
    ) {
        // selectedIndex is reset only when the list is empty, and the first tab added is drawn
        // bold.
        if (tabs.isEmpty()) selectedIndex = -1
        tabs.add(tab)
        val tabView = createTabView(tab.tabName).apply {
            tag = "tab_text"
            if (tabs.size == 1) {
                typeface = Typeface.DEFAULT_BOLD
            }
        }
        val space = getSpace().apply {
            tag = "space_tab"
        }
        // Each tab is a FrameLayout holding a row of text and spacer, with a 10 dp red dot pinned
        // to the end; the tags are what later lookups search for.
        val container = FrameLayout(context).apply {
            addView(LinearLayout(context).apply {
                addView(tabView)
                addView(space)
            })
            val redPoint = getRedPoint().apply {
                tag = "red_dot"
                visibility = View.GONE
            }
            if (tab.route == FEED_OF_FOLLOW) {
                // Only the follow tab takes its initial red dot state from the current store
                // state; every other tab starts with it hidden.
                val needShowRedPoint = AppStore.store.state.followRedDotState?.isShow
                redPoint.visibility = if (needShowRedPoint == true) View.VISIBLE else View.GONE
            }
            val redPointWidth = context.dip(10)
            val redPointHeight = context.dip(10)
            addView(redPoint, FrameLayout.LayoutParams(redPointWidth, redPointHeight).apply {
                gravity = Gravity.END
                this@apply.rightMargin = context.dip(13.6f)
            })
            clipChildren = false
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }

        tabContainer.addView(container)

        // 处理双击及点击逻辑
        tabView.setOnClickListener {
            selectTab(tab = tab, clickListener = clickListener)
        }

        val gesture = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent) = doubleClickListener()
        })

        // The touch listener returns the detector's result, so a true from doubleClickListener
        // consumes that touch and the view's own click handling does not receive it.
        tabView.setOnTouchListener { _, event ->
            gesture.onTouchEvent(event)
        }

        // 控制指示线显示
        if (tabContainer.childCount > 1 && showIndicator) {
            currentLine.visibility = View.VISIBLE
        } else {
            currentLine.visibility = View.GONE
        }
    }

    /**
     * Selects the tab with this tab id, as a tap on it would: the bound pager moves to its page.
     * An id that no tab has changes nothing.
     */
    fun createTabText(tabId: String) {
        // Tabs are matched by tabId here, then selected through their route.
        val tab = tabs.firstOrNull { it.tabId == tabId } ?: return
        selectRoute(tab.route)
    }

    /**
     * Shows [count] after the name of the tab [tabId] (the profile tabs show their item counts).
     * A tab id that is not among the tabs is ignored.
     */
    fun updateTabText(tabId: String, tabName: String, count: String) {
        val index = tabs.indexOfFirst { it.tabId == tabId }
        if (index == -1) return
        tabContainer[index].findViewWithTag<AppCompatTextView>("tab_text")?.text = "$tabName $count"
    }

    /**
     * Adds [tab] at the fixed width [tabWidth] (the profile splits its bar evenly across its tabs),
     * showing [count] after its name; an empty count shows the name alone. [onTabSelected] runs
     * when the tab is tapped.
     */
    fun addFullModeTab(tab: MainContainerTab, count: String, tabWidth: Int, onTabSelected: () -> Unit = {}) {
        addTab(tab, clickListener = onTabSelected)
        // The last child is the container addTab just created; its fixed width also changes where
        // getIndicatorX centres the line.
        val container = tabContainer[tabContainer.childCount - 1]
        container.layoutParams = container.layoutParams.apply { width = tabWidth }
        if (count.isNotEmpty()) updateTabText(tab.tabId, tab.tabName, count)
    }

    /**
     * 外部主动更新指定索引标签的样式与指示线位置。
     */
    fun updateSelection(index: Int) {
        // Ratio 0 applies the full highlight, and passing the same index twice gives dx 0, so the
        // line snaps under that tab. Other tabs keep their current style.
        updateTabStyle(index, 0f, true)
        moveIndicator(index, index, 0f)
    }

    companion object {
        // 关注页的路由
        private const val FEED_OF_FOLLOW = "/app/main/content/feed/follow"
    }
}
