package ui.list.diff.model

import androidx.recyclerview.widget.RecyclerView

/**
 * One change of a list held in a LiveData: the whole new list, what changed in it, and where.
 * A view observing the LiveData copies [list] and hands the change on to its adapter.
 */
class ListChange<T>(
    val type: Type,
    val list: List<T>,
    val position: Int = -1,
    val payload: Any? = null
) {

    enum class Type {
        /** The item at [position] changed. */
        CHANGE,
        /** The whole list was replaced. */
        CHANGE_ALL
    }

    /** Notifies [adapter] of this change. */
    fun dispatchTo(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        when (type) {
            Type.CHANGE -> adapter.notifyItemChanged(position, payload)
            Type.CHANGE_ALL -> adapter.notifyDataSetChanged()
        }
    }
}
