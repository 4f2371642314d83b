/*
 * Schedules confirm dialogs by their show type, resolved from the inherited option cache with
 * builder and static defaults as fallbacks. stateOf maps a show type to an admission state,
 * showNext decides which pending dialogs show or are discarded, and createQueue orders waiting
 * dialogs by ascending option priority.
 */
package dialog.queue

import app.popup.dialog.ConfirmDialog
import app.popup.util.cache.PriorityQueueFactory
import app.popup.util.cache.QueueFactory
import app.popup.util.function.OptionCache
import app.popup.util.function.PopupScheduler
import app.popup.util.function.PopupScheduler.Companion.STATE_AVAILABLE
import app.popup.util.function.PopupScheduler.Companion.STATE_ENQUEUE
import app.popup.util.function.PopupScheduler.Companion.STATE_PROHIBITED
import com.velbeno.gifshow.widget.popup.KwaiDialogBuilder
import com.velbeno.gifshow.widget.popup.KwaiDialogOption
import androidx.collection.ArrayMap

/**
 * 弹窗管理，主要管理所有弹窗的抢占策略
 */
class DialogQueue : OptionCache<KwaiDialogOption>(), PopupScheduler<ConfirmDialog> {

    override fun describe(target: ConfirmDialog): String {
       return target.toString()
    }

    /**
     * force wins over any show type. Without it, SHOW_ANYWAY is admitted at once, SHOW_OR_ENQUEUE
     * waits, and any other type, SHOW_OR_DISCARD included, is prohibited.
     */
    override fun stateOf(target: ConfirmDialog, force: Boolean): Int {
        if (force) {
            return STATE_AVAILABLE
        }
        return when (resolveOption(target).showType) {
            KwaiDialogOption.ShowType.SHOW_ANYWAY -> STATE_AVAILABLE
            KwaiDialogOption.ShowType.SHOW_OR_ENQUEUE -> STATE_ENQUEUE
            else -> STATE_PROHIBITED
        }
    }

    override fun showNext(dialogs: List<ConfirmDialog>?) {
        if (dialogs.isNullOrEmpty()) {
            return
        }
        /*
         排队规则：
         1. 有ShowAnyWay弹窗或已有弹窗在展示时，展示全部ShowAnyWay弹窗
         2. 否则优先展示第一个ShowOrEnqueue弹窗，没有则展示第一个ShowOrDiscard弹窗
         3. 其余ShowOrDiscard弹窗都被丢弃
         4. 每种展示类型最多处理两个可见的弹窗
         */
        val dialogsAnyWay = mutableListOf<ConfirmDialog>()
        // Groups the visible dialogs that are not yet showing by show type, keeping only the first
        // two of each type in list order; invisible dialogs are ignored.
        val enqueueGroupedDialogs = ArrayMap<KwaiDialogOption.ShowType, MutableList<ConfirmDialog>>()
        dialogs.forEach {
            when {
                // 已在展示的弹窗
                it.isShowing() -> dialogsAnyWay.add(it)
                isVisible(it) -> {
                    val type = resolveOption(it).showType
                    var list: MutableList<ConfirmDialog>? = enqueueGroupedDialogs.get(type)
                    if (list == null) {
                        list = ArrayList()
                        enqueueGroupedDialogs.put(type, list)
                    }
                    // 每种展示类型最多保留两个
                    if (list.size < 2) {
                        list.add(it)
                        enqueueGroupedDialogs.put(type, list)
                    }
                }
            }
        }
        var anywayList = enqueueGroupedDialogs.get(KwaiDialogOption.ShowType.SHOW_ANYWAY)
        // The single-dialog path runs only when nothing is showing and no visible SHOW_ANYWAY
        // dialog is pending.
        if (anywayList.isNullOrEmpty() && dialogsAnyWay.isEmpty()) {
            // 抢占/丢弃/显示 单个
            val highPriority = enqueueGroupedDialogs.get(KwaiDialogOption.ShowType.SHOW_OR_ENQUEUE)
                    ?.firstOrNull()
            // A copy, so removing the shown dialog leaves the grouped list unchanged.
            val lowPriority = enqueueGroupedDialogs.get(KwaiDialogOption.ShowType.SHOW_OR_DISCARD)
                    ?.toMutableList()
            // 先确认有没有可显示的，有则显示，没有则处理另一个
            if (highPriority != null) {
                // 优先展示ShowOrEnqueue
                highPriority.show()
            } else if (!lowPriority.isNullOrEmpty()) {
                // 否则展示第一个ShowOrDiscard
                lowPriority.removeAt(0).show()
            }
            // 其余ShowOrDiscard弹窗都丢弃
            lowPriority?.forEach {
                it.discard()
            }
        } else if (!anywayList.isNullOrEmpty()) {
            // ShowAnyWay全部展示
            val iterator = anywayList.iterator()
            while (iterator.hasNext()) {
                iterator.next().show()
            }
        }
    }

    private fun isVisible(target: ConfirmDialog): Boolean {
        val builder = target.builder
        return if (builder is KwaiDialogBuilder) {
            builder.visibilityChangeObservable?.isVisible() ?: true
        } else {
            true
        }
    }

    /**
     * 解析展示规则
     */
    private fun resolveOption(target: ConfirmDialog): KwaiDialogOption {
        val builder = target.builder
        return if (builder is KwaiDialogBuilder) {
            val bundle = builder.configId
            // A configId of -1 or below skips the cache; a missing cached option falls back to
            // builder.defaultOption, then to the static default.
            val option = (if (bundle > -1) {
                getOption(builder.configKey, bundle)
            } else {
                null
            }) ?: builder.defaultOption
            // 优先使用builder设置的，未设置则用默认
            option ?: KwaiDialogBuilder.getDefaultOption(target)
        } else {
            KwaiDialogBuilder.getDefaultOption(target)
        }
    }

    fun createComparator(): Comparator<ConfirmDialog> {
        return DialogOrderComparator<ConfirmDialog>(this)
    }

    override fun createQueue(): QueueFactory<ConfirmDialog> {
        return PriorityQueueFactory(createComparator())
    }

    companion object {
        fun optionFor(queue: DialogQueue, dialog: ConfirmDialog): KwaiDialogOption {
            return queue.resolveOption(dialog)
        }
    }
}
