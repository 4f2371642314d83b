/*
 * Orders dialogs by ascending resolved priority, so the smallest priority value sits at the head
 * of a PriorityQueue.
 */
package dialog.queue

import app.popup.dialog.ConfirmDialog

/**
 * 优先级比较器
 * 按照所配置的优先级排序
 */
class DialogOrderComparator<T>(val queue: DialogQueue) : Comparator<ConfirmDialog> {

    override fun compare(lhs: ConfirmDialog, rhs: ConfirmDialog): Int {
        val lhs = DialogQueue.optionFor(queue, lhs).priority
        val rhs = DialogQueue.optionFor(queue, rhs).priority
        return lhs - rhs
    }
}
