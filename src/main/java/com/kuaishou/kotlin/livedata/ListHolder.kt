/*
 * Wraps a mutable list and records the last single mutation (its kind, index and payload) so that
 * a RecyclerView adapter can be told about only that change. Each mutating method edits the list
 * and then overwrites position, updateType and payload. dispatchUpdates replays only the latest
 * record through the notifyChange of its UpdateType constant. Calling several mutators before one
 * dispatch therefore reports only the last of them.
 */
package com.kuaishou.kotlin.livedata

import androidx.recyclerview.widget.RecyclerView

class ListHolder<T>(
        val list: MutableList<T> = mutableListOf()
) {
    var updateType: UpdateType? = null
    /**
     * Holds the index of the last insert, remove or set. It is -1 after replaceAll, where
     * CHANGE_ALL ignores it.
     */
    var position = -1
        private set
    var payload: Any? = null

    fun size() = list.size

    fun replaceAll(allItem: List<T>, payload: Any?) {
        list.clear()
        list.addAll(allItem)
        position = -1
        updateType = UpdateType.CHANGE_ALL
        this.payload = payload
    }

    /**
     * Inserting into a list of 3 at index 3 appends the item and records position 3. An index
     * outside 0..size throws before the record changes.
     */
    fun insertAt(item: T, index: Int, payload: Any?) {
        list.add(index, item)
        position = index
        updateType = UpdateType.INSERT
        this.payload = payload
    }

    fun removeAt(index: Int, payload: Any?) {
        list.removeAt(index)
        position = index
        updateType = UpdateType.REMOVE
        this.payload = payload
    }

    fun setAt(index: Int, item: T, payload: Any?) {
        list[index] = item
        position = index
        updateType = UpdateType.CHANGE
        this.payload = payload
    }

    /**
     * Does nothing until the first mutation, because updateType starts as null. The record is
     * never cleared, so calling this twice notifies the same change twice.
     */
    fun dispatchUpdates(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        updateType?.notifyChange(adapter, position)
    }

    enum class UpdateType {
        CHANGE_ALL {
            override fun notifyChange(
                    adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
                    position: Int
            ) {
                adapter.notifyDataSetChanged()
            }
        },
        INSERT {
            override fun notifyChange(
                    adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
                    position: Int
            ) {
                adapter.notifyItemInserted(position)
            }
        },
        REMOVE {
            override fun notifyChange(
                    adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
                    position: Int
            ) {
                adapter.notifyItemRemoved(position)
            }
        },
        CHANGE {
            override fun notifyChange(
                    adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
                    position: Int
            ) {
                adapter.notifyItemChanged(position)
            }
        };

        abstract fun notifyChange(
                adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
                position: Int
        )
    }

    /**
     * Equality and the hash use only the list contents and ignore the pending update record.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ListHolder<*>) return false
        if (list != other.list) return false
        return true
    }

    override fun hashCode(): Int {
        return list.hashCode()
    }

    override fun toString(): String {
        return "ListHolder(list=$list)"
    }
}
