/*
 * Orders bubbles by ascending resolved priority, so the smallest priority value sits at the head
 * of a PriorityQueue.
 */
package bubble.queue

import app.popup.view.Bubble

/**
 * 优先级比较器
 * 按照所配置的优先级排序
 */
class BubbleOrderComparator<T>(val manager: BubbleManager) : Comparator<Bubble> {

    override fun compare(lhs: Bubble, rhs: Bubble): Int {
        val lhs = BubbleManager.optionFor(manager, lhs).priority
        val rhs = BubbleManager.optionFor(manager, rhs).priority
        return lhs - rhs
    }
}
