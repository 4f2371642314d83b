/*
 * Wraps a mutable collection so that each add, addAll or remove also records the latest change:
 * its UpdateType, the index it starts at, how many items went in and which item was removed.
 */
package com.velbeno.gifshow.base.livedata

/**
 * 携带消息通知的列表数据
 *
 * 非线程安全，使用时候需要注意这一点
 *
 */
open class CollectionHolder<T>(var collection: MutableCollection<T>) {
    var insertCount = 0

    /*** 保存被删除的数据 */
    var removedItem: T? = null

    /*** 最后一次修改的索引类型 */
    var updateType: UpdateType? = null

    /*** 最后一次修改的索引 */
    var indexChanged = -2

    open fun add(o: T) {
        indexChanged = collection.size
        collection.add(o)
        insertCount = 1
        updateType = UpdateType.ADD
    }

    open fun addAll(elements: Collection<T>) {
        indexChanged = collection.size
        collection.addAll(elements)
        insertCount = elements.size
        updateType = UpdateType.ADD_ALL
    }

    open fun remove(o: T): Boolean {
        // indexOf runs before removal because the position is gone afterwards; if o is absent this
        // records -1, while removedItem and REMOVE are still set.
        indexChanged = collection.indexOf(o)
        val result = collection.remove(o)

        removedItem = o
        updateType = UpdateType.REMOVE

        return result
    }

    open fun size(): Int = collection.size
}
