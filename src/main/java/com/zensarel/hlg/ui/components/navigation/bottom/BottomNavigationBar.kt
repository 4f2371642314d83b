package com.zensarel.hlg.ui.components.navigation.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.common.core.R
import app.common.core.ui.view.navigation.bottom.NavigationTab

class BottomNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    var tabClick: ((route: String) -> Unit)? = null
    var doubleClick: ((route: String) -> Unit)? = null

    var clickState: Boolean = false

    var bindViewPager: ViewPager? = null
        set(viewPager) {
            field = viewPager
            viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    if (clickState) {
                        return
                    }
                    currentSelect = position
                    for (i in 0 until tabList.size) {
                        if (i == position) {
                            tabList[i].select()
                        } else {
                            tabList[i].deselect()
                        }
                    }
                }
            })
        }

    private lateinit var tabList: MutableList<NavigationTab>

    var toSelect: Int = -1
    var currentSelect: Int = -1

    init {
        inflate(context, R.layout.navi_bottom_bar, this)
        initTabs()
    }

    private fun initTabs() {
        tabList = mutableListOf()
        for (i in 0 until childCount) {
            val view = getChildAt(i)
            if (view is NavigationTab) {
                tabList.add(view)
                view.setOnClickListener {
                    tabClick?.invoke(view.route())
                }

                val gestureDetector = GestureDetector(
                    context,
                    object : GestureDetector.OnDoubleTapListener,
                        GestureDetector.SimpleOnGestureListener() {

                        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                            return false
                        }

                        override fun onDoubleTap(e: MotionEvent): Boolean {
                            doubleClick?.invoke(view.route())
                            return true
                        }

                        override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                            return false
                        }
                    })

                view.setOnTouchListener { _, event ->
                    gestureDetector.onTouchEvent(event)
                }
            }
        }
    }

    private fun applyBackground() {
        background = ContextCompat.getDrawable(
            context, R.drawable.shape_bottom_bar_bg
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        applyBackground()
    }

    fun refreshTabs(){
        tabList.forEach {
            it.refresh()
        }
    }
}
