/*
 * Turns the last change recorded in a ListHolder into the matching RecyclerView.Adapter
 * notification, reading updateType, indexChanged, insertCount and indexChanged1 from the holder.
 */
package com.velbeno.gifshow.base.livedata

import androidx.recyclerview.widget.RecyclerView

/**
 * 内部封装的使用的action，用于[ListHolder]中数据的更新
 *
 */
open class ListHolderAction<T>(private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
    open fun dataUpdated(t: ListHolder<T>) {
        val updateType = t.updateType
        // A null updateType, or any type without a branch here such as STATE_CHANGE, sends no
        // notification.
        when (updateType) {
            UpdateType.CHANGE_ALL ->
                // 所有数据全部更新
                adapter.notifyDataSetChanged()

            UpdateType.ADD ->
                // 添加了一个数据
                adapter.notifyItemInserted(t.indexChanged)

            UpdateType.ADD_ALL ->
                // 添加了多个数据
                adapter.notifyItemRangeInserted(t.indexChanged, t.insertCount)

            UpdateType.REMOVE ->
                // 移除了一个数据
                adapter.notifyItemRemoved(t.indexChanged)

            UpdateType.REMOVE_AT ->
                // 移除了一个数据
                adapter.notifyItemRemoved(t.indexChanged)

            UpdateType.CHANGE ->
                // 更新了一个数据
                adapter.notifyItemChanged(t.indexChanged)

            // A swap is reported as two item changes at i and j rather than a move, so both rows
            // rebind in place.
            UpdateType.SWAP -> {
                // 交换了两个数据
                adapter.notifyItemChanged(t.indexChanged)
                adapter.notifyItemChanged(t.indexChanged1)
            }

            else -> {
            }
        }
    }
}
