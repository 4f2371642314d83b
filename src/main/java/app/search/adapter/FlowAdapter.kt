package app.search.adapter

import android.view.View
import com.zensarel.hlg.ui.components.search.FlowLayout

/**
 * The items of a tag flow layout: makes one view an item, says which items start selected and
 * restyles a view when its tag is selected (onViewAttached) or deselected (onViewDetached).
 * notifyDataChanged makes the layout rebuild its tags.
 */
abstract class FlowAdapter<M, V : View>(private val items: List<M>) {

    /** Told when the data changes; the layout showing this adapter. */
    interface DataChangeListener {
        fun onChanged()
    }

    private var onChangeListener: DataChangeListener? = null

    val count: Int get() = items.size

    fun getItem(position: Int): M = items[position]

    abstract fun createView(parent: FlowLayout, position: Int, item: M): V

    /** False by default: no tag starts selected. */
    open fun isSelectable(position: Int, item: M): Boolean = false

    open fun onViewAttached(position: Int, view: V) {}

    open fun onViewDetached(position: Int, view: V) {}

    /** Only one listener is kept; setting another replaces it. */
    fun setOnChangeListener(listener: DataChangeListener?) {
        onChangeListener = listener
    }

    fun notifyDataChanged() {
        onChangeListener?.onChanged()
    }
}
