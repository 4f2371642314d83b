/*
 * Extends the change-recording holder to index-based list edits. Each method edits list and then
 * overwrites indexChanged, indexChanged1, insertCount, removedItem and updateType so they describe
 * only the latest edit. applyChange hands those fields to a ListHolderAction, which turns them
 * into RecyclerView adapter notifications. It must therefore run after each single edit, before
 * the next edit overwrites them.
 */
package com.velbeno.gifshow.base.livedata

import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/**
 * 携带消息通知的列表数据
 *
 * 非线程安全，使用时候需要注意这一点
 */
open class ListHolder<T>(var list: MutableList<T> = mutableListOf()) : CollectionHolder<T>(list) {

    /*** 用于交换元素情况下，保存第二条数据的索引 */
    var indexChanged1 = -2

    /**
     * 加入一条数据
     */
    fun add(o: T, i: Int = list.size) {
        list.add(i, o)
        indexChanged = i
        insertCount = 1
        updateType = UpdateType.ADD
    }

    /**
     * 加入一批数据
     */
    fun addAll(source: List<T>, i: Int = list.size) {
        list.addAll(i, source)
        indexChanged = i
        insertCount = source.size
        updateType = UpdateType.ADD_ALL
    }

    /**
     * 根据holder的数据信息，应用数据到adapter
     */
    fun applyChange(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        ListHolderAction<T>(adapter).dataUpdated(this)
    }

    /**
     * 替换全部数据
     */
    fun changeAll(allItem: List<T>) {
        list.clear()
        list.addAll(allItem)

        // -2 marks that no single index applies; CHANGE_ALL is applied as a full refresh.
        indexChanged = -2
        updateType = UpdateType.CHANGE_ALL
    }

    fun clear() {
        list.clear()
        updateType = UpdateType.CHANGE_ALL
    }

    /**
     * Appends the other holder's items at the end as one ADD_ALL and returns true, which
     * ListLiveData takes as the signal to notify observers.
     */
    open fun handleHolder(holder: ListHolder<T>): Boolean {
        addAll(holder.list, list.size)
        return true
    }

    /**
     * 根据索引删除数据
     */
    fun removeAt(i: Int): T? {
        removedItem = list.removeAt(i)

        indexChanged = i
        updateType = UpdateType.REMOVE_AT

        return removedItem
    }

    /**
     * 替换一个元素
     */
    fun setItem(i: Int, o: T) {
        list[i] = o

        indexChanged = i
        updateType = UpdateType.CHANGE
    }

    /**
     * 交换两个元素
     */
    fun swapItem(i: Int, j: Int) {
        Collections.swap(list, i, j)

        indexChanged = i
        indexChanged1 = j
        updateType = UpdateType.SWAP
    }

    /**
     * 执行变更
     */
    fun applyChange(action: ListHolderAction<T>) {
        action.dataUpdated(this)
    }
}
