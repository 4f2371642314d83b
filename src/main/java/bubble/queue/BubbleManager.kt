/*
 * Schedules bubbles by their resolved option level and priority, taken from the inherited option
 * cache. stateOf admits a bubble at request time, showNext picks what to show from a pending list,
 * and createQueue supplies a queue ordered by priority. Keys recorded in shownIds by showNext feed
 * back into stateOf and showNext, blocking repeat Level 2 bubbles.
 */
package bubble.queue

import android.util.SparseBooleanArray
import app.popup.util.cache.PriorityQueueFactory
import app.popup.util.cache.QueueFactory
import app.popup.util.function.OptionCache
import app.popup.util.function.PopupScheduler
import app.popup.util.function.PopupScheduler.Companion.STATE_AVAILABLE
import app.popup.util.function.PopupScheduler.Companion.STATE_ENQUEUE
import app.popup.util.function.PopupScheduler.Companion.STATE_PROHIBITED
import app.popup.view.Bubble
import com.velbeno.gifshow.widget.popup.KwaiBubbleBuilder
import com.velbeno.gifshow.widget.popup.KwaiBubbleOption
import com.velbeno.gifshow.widget.popup.KwaiBubbleOption.Level

/**
 * 气泡提示调度管理
 * LEVEL_1：可展示时直接展示，不参与排队
 * LEVEL_S: 优先于其他排队的气泡展示
 * LEVEL_2：同一key下只展示一次
 */
class BubbleManager : OptionCache<KwaiBubbleOption>(), PopupScheduler<Bubble> {

    /**
     * Holds the keys (see keyOf) of bubbles shown by showNext; entries are never cleared here, so
     * a Level 2 bubble with a recorded key stays prohibited.
     */
    private val shownIds = SparseBooleanArray()

    /**
     * 气泡出队列标识
     */
    override fun stateOf(bubble: Bubble, force: Boolean): Int {
        // Readiness is checked before force, so force cannot admit a Level 2 bubble whose key was
        // already shown; a Level 1 bubble with force false still gets STATE_AVAILABLE.
        return when {
            !isReady(bubble) -> STATE_PROHIBITED
            force || isLevel1(bubble) -> STATE_AVAILABLE
            else -> STATE_ENQUEUE
        }
    }

    /**
     * Only Level 2 bubbles can be not ready; every other level is always ready.
     */
    private fun isReady(bubble: Bubble): Boolean =
            !isLevel2(bubble) || !shownIds.get(keyOf(bubble))

    override fun showNext(bubbles: List<Bubble>?) {
        if (bubbles.isNullOrEmpty()) {
            return
        }
        /*
         排队规则：
         1. LEVEL_1 可展示时直接展示，不参与排队
         2. 其余气泡：已有气泡在展示时都不展示
         3. 否则优先展示第一个 LEVEL_S，没有则展示第一个可展示的气泡，并记录已展示
         */
        val pendingLevel2 = mutableListOf<Bubble>()
        var hasLevel2Ready = false
        bubbles.forEach {
            when {
                isLevel1(it) -> {
                    // 唯一标识类型可同时显示、显示时不会被消费
                    val available = isShowable(it)
                    if (available) {
                        it.show()
                    }
                }
                // A non-Level-1 bubble that is already showing blocks every new non-Level-1 bubble
                // in this pass, but Level 1 bubbles later in the list are still shown.
                it.isShowing() -> hasLevel2Ready = true
                else -> pendingLevel2.add(it)
            }
        }
        if (hasLevel2Ready) {
            return
        }
        // The first Level S bubble wins without an isShowable check; only when there is none is
        // the first ready and visible bubble used.
        var next = pendingLevel2.firstOrNull { isLevelS(it) }
        if (next == null) {
            next = pendingLevel2.firstOrNull { isShowable(it) }
        }
        if (next != null) {
            next.show()
            // Records the key for any level, so a later Level 2 bubble sharing that key becomes
            // not ready.
            shownIds.put(keyOf(next), true)
        }
    }

    /**
     * 是否在当前时机可以展示气泡
     */
    private fun isShowable(bubble: Bubble) =
            isReady(bubble) && isVisible(bubble)

    private fun isVisible(bubble: Bubble): Boolean {
        val builder = bubble.builder
        return if (builder is KwaiBubbleBuilder) {
            builder.visibilityChangeObservable?.isVisible() ?: true
        } else {
            true
        }
    }

    private fun isLevel1(bubble: Bubble): Boolean {
        return resolveOption(bubble).level == Level.LEVEL_1
    }

    private fun isLevel2(bubble: Bubble): Boolean {
        return resolveOption(bubble).level == Level.LEVEL_2
    }

    private fun isLevelS(bubble: Bubble): Boolean {
        return resolveOption(bubble).level == Level.LEVEL_S
    }


    private fun keyOf(bubble: Bubble): Int {
        val builder = bubble.builder
        // Bubbles sharing one visibility observable, or one context when none is set, get the same
        // key; equal hash codes also merge keys.
        return (if (builder is KwaiBubbleBuilder) {
            builder.visibilityChangeObservable?.hashCode()
        } else {
            bubble.context.hashCode()
        }) ?: bubble.context.hashCode()
    }


    /**
     * 解析气泡配置
     */
    private fun resolveOption(bubble: Bubble): KwaiBubbleOption {
        val builder = bubble.builder
        return if (builder is KwaiBubbleBuilder) {
            val bundle = builder.configId
            // A configId of -1 or below skips the cache; after that builder.defaultOption is used,
            // then the static default.
            val option = (if (bundle > -1) {
                getOption(builder.configKey, bundle)
            } else {
                null
            }) ?: builder.defaultOption
            // 优先使用builder设置的，未设置则用默认
            option ?: KwaiBubbleBuilder.getDefaultOption(bubble)
        } else {
            KwaiBubbleBuilder.getDefaultOption(bubble)
        }
    }

    override fun describe(target: Bubble): String {
        return target.builder.toString()
    }

    fun createComparator(): Comparator<Bubble> {
        return BubbleOrderComparator<Bubble>(this)
    }

    override fun createQueue(): QueueFactory<Bubble> {
        return PriorityQueueFactory(createComparator())
    }

    companion object {
        fun optionFor(manager: BubbleManager, bubble: Bubble): KwaiBubbleOption {
            return manager.resolveOption(bubble)
        }
    }

}
