package app.popup.util.function

import app.popup.util.Popup
import app.popup.util.cache.QueueFactory

/**
 * 弹窗调度逻辑
 */
interface PopupScheduler<P : Popup> {

    /**
     * 待显示弹窗入队逻辑
     * @param force 是否强制展示，可用于区分是否主动调用方式展示
     * @return 入队标识 [STATE_PROHIBITED] [STATE_ENQUEUE] [STATE_AVAILABLE]
     */
    fun stateOf(target: P, force: Boolean): Int

    /**
     * 创建等待队列的工厂
     */
    fun createQueue(): QueueFactory<P>

    /**
     * 展示队列头部
     * @param targets 待展示对象集合，为空时不处理
     */
    fun showNext(targets: List<P>?)

    /**
     * 目标描述信息
     */
    fun describe(target: P): String

    /**
     * Each stateOf result is exactly one of these three values.
     */
    companion object {
        // 禁止展示
        const val STATE_PROHIBITED = 1

        // 允许展示，但当前不展示，默认行为走队列
        const val STATE_ENQUEUE = 2

        // 允许展示，且立刻展示
        const val STATE_AVAILABLE = 3
    }
}
