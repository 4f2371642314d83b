/*
 * A MediatorLiveData whose value is a ListHolder edited in place. Each edit method changes the
 * holder, which records that edit, and then sets the same holder as value again so observers can
 * read updateType and the indexes and apply just that change. Between transitionBegin and
 * transitionEnd, single adds are counted instead of notified, then reported as one ADD or ADD_ALL.
 * The companion listMap functions build derived lists, either rebuilt from a plain LiveData or
 * mirroring each recorded change of another ListLiveData.
 */
package com.velbeno.gifshow.base.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.velbeno.gifshow.base.livedata.stateful.StatefulListHolder

open class ListLiveData<T> @JvmOverloads constructor(listHolder: ListHolder<T> = ListHolder()) :
    MediatorLiveData<ListHolder<T>>() {
    companion object {
        /***
         * 源LiveData数据映射到ListLiveData
         */
        fun <X, Y> listMap(
            source: LiveData<X>,
            mapFunction: (X) -> MutableList<Y>
        ): ListLiveData<Y> {
            val data: ListLiveData<Y> = ListLiveData()
            data.addSource(source) {
                // Each source emission replaces the whole holder with a new one marked CHANGE_ALL,
                // so observers refresh everything.
                data.value = ListHolder(mapFunction(it)).apply { updateType = UpdateType.CHANGE_ALL }
            }

            return data
        }

        /***
         * 源ListLiveData数据类型为<X>映射到新的ListLiveData数据类型 <Y>
         */
        fun <X, Y> listMap(
            source: ListLiveData<X>, mapFunction: (X) -> Y
        ): ListLiveData<Y> {
            val data: ListLiveData<Y> = ListLiveData(StatefulListHolder())
            data.addSource(source) {
                // Replays the change the source holder recorded, reading items from the source
                // list after its edit. For example, an ADD_ALL of 2 items at index 3 maps source
                // subList(3, 5) and inserts the result at 3.
                when (it.updateType) {
                    UpdateType.ADD -> {
                        data.add(mapFunction(it.list[it.indexChanged]), it.indexChanged)
                    }

                    UpdateType.CHANGE -> {
                        data.setItem(it.indexChanged, mapFunction(it.list[it.indexChanged]))
                    }

                    UpdateType.REMOVE -> {
                        // The source item is already gone, so removedItem is mapped and the result
                        // is found by equality in this list; this needs mapFunction to give equal
                        // values for equal inputs.
                        it.removedItem?.also { removeItem ->
                            data.remove(mapFunction(removeItem))
                        }
                    }

                    UpdateType.REMOVE_AT -> {
                        data.removeAt(it.indexChanged)
                    }

                    UpdateType.CHANGE_ALL -> {
                        data.changeAll(it.list.map(mapFunction))
                    }

                    UpdateType.SWAP -> {
                        data.swapItem(it.indexChanged, it.indexChanged1)
                    }

                    UpdateType.ADD_ALL -> {
                        data.addAll(
                            it.list.subList(
                                it.indexChanged,
                                it.indexChanged + it.insertCount
                            ).map(mapFunction),
                            it.indexChanged
                        )
                    }

                    // Only the state is carried over: a new empty holder with the source's
                    // currentState goes to this list's holder, which was created as a
                    // StatefulListHolder.
                    UpdateType.STATE_CHANGE -> {
                        if (it is StatefulListHolder<X>) {
                            val newHolder = StatefulListHolder<Y>(currentState = it.currentState)
                            data.handleHolder(newHolder)
                        }
                    }

                    else -> {
                    }
                }
            }

            return data
        }
    }

    init {
        // The initial holder is marked CHANGE_ALL so the first observer does a full refresh.
        listHolder.updateType = UpdateType.CHANGE_ALL
        value = listHolder
    }

    private var changedData = 0

    val size: Int
        get() = value?.size() ?: 0

    // 添加数据动画相关
    private var inAddTransition = false
    private var transitionStartIndex = -1

    /**
     * 强制通知数据有变更
     */
    private fun notifyObserver() {
        // Setting the same holder again still dispatches, because LiveData notifies on every
        // setValue; like setValue, this must run on the main thread.
        value = value
    }

    /**
     * 输入数据，直接通知
     */
    fun add(o: T, transitionStartIndex: Int = size) {
        val _value = value
        _value?.add(o, transitionStartIndex)

        // 如果这时候正在添加数据，则仅仅累加changedData
        if (!inAddTransition) {
            notifyObserver()
        } else {
            changedData++
            if (this.transitionStartIndex < 0) {
                // Only the first add's index is kept, so the whole batch is later reported as
                // starting there.
                this.transitionStartIndex = transitionStartIndex
            }
        }
    }

    /**
     * 输入数据，直接通知
     */
    fun addAll(source: List<T>, i: Int = size) {
        value?.addAll(source, i)
        notifyObserver()
    }

    /**
     * 输入数据，直接通知，全列表刷新
     */
    fun changeAll(allItem: List<T>) {
        value?.changeAll(allItem)
        notifyObserver()
    }

    /**
     * 清空数据，没有强制通知
     */
    fun clear() {
        value?.clear()
    }

    /**
     * 得到一个索引的数据
     */
    operator fun get(i: Int): T? {
        val _list = value?.list
        if (null != _list && i >= 0 && i <= _list.size - 1) {
            return _list[i]
        }
        return null
    }

    /**
     * 得到原始列表
     */
    fun getList(): List<T>? = value?.list

    /**
     * 交给当前holder处理，处理成功则通知
     */
    fun handleHolder(holder: ListHolder<T>) {
        if (value?.handleHolder(holder) == true) {
            notifyObserver()
        }
    }

    /**
     * 输入数据删除，直接通知
     */
    fun remove(o: T): Boolean {
        // Goes through removeAt, so the holder records REMOVE_AT with the found index rather than
        // REMOVE.
        val index = value?.list?.indexOf(o) ?: -1
        if (index == -1) {
            return false
        }
        return removeAt(index)
    }

    /**
     * 输入索引删除，直接通知
     */
    fun removeAt(i: Int): Boolean {
        val removedItem = value?.removeAt(i)
        if (null != removedItem) {
            notifyObserver()
        }
        return null != removedItem
    }

    /**
     * 替换一个元素
     */
    fun setItem(i: Int, o: T) {
        value?.also {
            if (i >= 0 && i < it.size()) {
                it.setItem(i, o)
                notifyObserver()
            }
        }
    }

    /**
     * 交换两个元素
     */
    fun swapItem(i: Int, j: Int) {
        value?.swapItem(i, j)
        notifyObserver()
    }

    /**
     * start add with transition action
     */
    fun transitionBegin(): ListLiveData<T> {
        changedData = 0
        inAddTransition = true

        return this
    }

    /**
     * single called, all at once at the end of the add data transition
     */
    fun transitionEnd(): ListLiveData<T> {
        // Example: begin, then adds at 5, 6 and 7 give transitionStartIndex 5 and changedData 3,
        // so the holder ends as ADD_ALL at 5 with insertCount 3.
        inAddTransition = false
        value?.indexChanged = transitionStartIndex
        when (changedData) {
            0 -> {
                // no array change, do nothing
            }
            // The holder still shows the single ADD, and indexChanged now holds that add's index.
            1 -> {
                // only one item added, notify directly
                notifyObserver()
            }
            else -> {
                // other, set to ADD_ALL and changedData
                value?.updateType = UpdateType.ADD_ALL
                value?.insertCount = changedData
                notifyObserver()
            }
        }
        transitionStartIndex = -1
        changedData = 0
        return this
    }
}
