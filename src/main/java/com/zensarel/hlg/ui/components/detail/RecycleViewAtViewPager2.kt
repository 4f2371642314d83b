/*
 * Settles touch conflicts between this list and a parent pager. On ACTION_DOWN the parent is told
 * not to intercept. On the first decisive move the gesture is classed as horizontal or vertical,
 * with vertical movement weighted double. If the list cannot scroll either way on that axis,
 * interception is handed back to the parent. Up and cancel always release the parent, and every
 * event is still passed to the normal dispatch.
 */
package com.zensarel.hlg.ui.components.detail

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.airbnb.epoxy.EpoxyRecyclerView
import kotlin.math.abs

/**
 *
 * 用于解决 RecyclerView 与 ViewPager2 嵌套使用时的触摸事件冲突问题。
 *
 */
open class RecycleViewAtViewPager2 : EpoxyRecyclerView {
    /**
     * A value of 0 means the direction for the current gesture is still undecided; any other value
     * fixes it until the next down.
     */
    private var scrollDirection = 0
    private var downX = 0
    private var downY = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 分发触摸事件。
     *
     * 此方法重写了父类的 `dispatchTouchEvent` 方法，以实现自定义的触摸事件处理逻辑。

     * @param ev 触摸事件对象。
     * @return 父类的处理结果。
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val action = ev.action
        when(action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x.toInt()
                downY = ev.y.toInt()
                // Each new gesture starts undecided.
                scrollDirection = 0
                parent.requestDisallowInterceptTouchEvent(true) // 禁止父布局拦截
            }
            MotionEvent.ACTION_MOVE -> {
                val mX = ev.x.toInt()
                val mY = ev.y.toInt()
                val dx = abs(mX - downX)
                val dy = abs(mY - downY)
                // 判断当前触摸是更倾向于横向滚动还是纵向滚动
                if(scrollDirection == 0){
                    // 纵向位移按两倍计算，优先判定为上下滑
                    scrollDirection = (dx - dy * 2)
                    // For example, dx 30 and dy 10 give 10, which is horizontal, while dx 30 and
                    // dy 15 give 0, which is treated as vertical and stays undecided, so the next
                    // move evaluates it again.
                    if (scrollDirection > 0) {
                        if(!canScrollHorizontally(1) && !canScrollHorizontally(-1)) {
                            parent.requestDisallowInterceptTouchEvent(false) // 允许父布局拦截
                        }
                    } else {
                        if(scrollDirection <= 0){
                            if(!canScrollVertically(1) && !canScrollVertically(-1)) {
                                parent.requestDisallowInterceptTouchEvent(false) // 允许父布局拦截
                            }
                        }
                    }
                }
            }
            MotionEvent.ACTION_CANCEL -> {
                // Once the gesture ends, the parent may intercept again.
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The result of the normal dispatch is returned unchanged, whatever was decided above.
        return super.dispatchTouchEvent(ev)
    }
}
