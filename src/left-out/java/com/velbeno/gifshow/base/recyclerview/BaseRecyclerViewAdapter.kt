/*
 * Base adapter that builds each row from a binder chosen by view type and wires click handling
 * onto its holder. onCreateViewHolder gets a binder and a holder from the subclass, runs the
 * holder's onCreate, then attaches listeners unless the binder intercepts user events. Every bind
 * runs the holder's bind first and the binder's onBindViewHolder second, and both receive the
 * ViewModel from providerViewModel.
 */
package com.velbeno.gifshow.base.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.album.adapter.BaseListAdapter
import com.velbeno.gifshow.base.fragment.IViewBinder
import com.velbeno.gifshow.base.recyclerview.action.OnItemChildClickListener
import com.velbeno.gifshow.base.recyclerview.action.OnItemClickListener
import com.velbeno.gifshow.base.recyclerview.action.OnItemLongClickListener

abstract class BaseRecyclerViewAdapter<D, V : IViewBinder, VH : BaseVH<D, V>> :
    BaseListAdapter<D, VH>() {

    /**
     * Listeners are read when holders are created. A holder created while the item or long click
     * listener is null gets no handler for it, so set listeners before rows are built.
     */
    private var mOnItemChildClickListener: OnItemChildClickListener? = null
    private var mOnItemClickListener: OnItemClickListener? = null
    private var mOnItemLongClickListener: OnItemLongClickListener? = null

    open fun setOnItemChildClickListener(listener: OnItemChildClickListener?) {
        mOnItemChildClickListener = listener
    }

    open fun setOnItemClickListener(listener: OnItemClickListener?) {
        mOnItemClickListener = listener
    }

    open fun setOnItemLongClickListener(listener: OnItemLongClickListener?) {
        mOnItemLongClickListener = listener
    }

    abstract fun createViewBinder(viewType: Int): V

    /**
     * Returns null by default. It is requested separately for interception, for click wiring and
     * for every bind.
     */
    open fun providerViewModel(): ViewModel? {
        return null
    }

    open fun bindViewClickEvent(viewHolder: VH, viewType: Int, model: ViewModel?) {

        viewHolder.itemChildClickListener = mOnItemChildClickListener

        mOnItemClickListener?.also {
            viewHolder.itemView.setOnClickListener {
                val position =
                    viewHolder.adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    return@setOnClickListener
                }
                mOnItemClickListener?.onItemClick(
                    this@BaseRecyclerViewAdapter,
                    it,
                    position
                )
            }
        }

        mOnItemLongClickListener?.also {
            viewHolder.itemView.setOnLongClickListener {
                val position =
                    viewHolder.adapterPosition
                if (position == RecyclerView.NO_POSITION) {
                    // Returning false here, or when the listener has been cleared, leaves the long
                    // press unconsumed.
                    return@setOnLongClickListener false
                }
                mOnItemLongClickListener?.onItemLongClick(
                    this@BaseRecyclerViewAdapter,
                    it,
                    position
                ) ?: false
            }
        }

        viewHolder.onBindClickEvent(viewType, model)
    }

    abstract fun onCreateBaseVH(itemView: View, viewType: Int, binder: V): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binder = createViewBinder(viewType)
        val contentView =
            binder.getBindView(LayoutInflater.from(parent.context), parent, null)
        val viewHolder = onCreateBaseVH(contentView, viewType, binder)
        viewHolder.onCreate()
        // If the binder intercepts, no listeners are attached and onBindClickEvent is never called
        // for this holder.
        if (!viewHolder.shouldInterceptClickEvent(providerViewModel())) {
            bindViewClickEvent(viewHolder, viewType, providerViewModel())
        }
        return viewHolder
    }

    open fun onBindBaseVH(holder: VH, position: Int, payloads: MutableList<Any>) {
        holder.bind(getItem(position), payloads, providerViewModel())
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Passes an empty payload list so both overloads run the same steps.
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        onBindBaseVH(holder, position, payloads)
        holder.viewBinder.onBindViewHolder(this, position, payloads, providerViewModel())
    }
}
