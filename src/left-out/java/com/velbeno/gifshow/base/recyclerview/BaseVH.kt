/*
 * Base holder that keeps the binder for its row and forwards child view clicks to the listener the
 * adapter assigns, together with the row's adapter position.
 */
package com.velbeno.gifshow.base.recyclerview

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.velbeno.gifshow.base.fragment.IViewBinder
import com.velbeno.gifshow.base.recyclerview.action.OnItemChildClickListener

abstract class BaseVH<D, V : IViewBinder>(itemView: View, open val viewBinder: V) :
    RecyclerView.ViewHolder(itemView), View.OnClickListener {

    var itemChildClickListener: OnItemChildClickListener? = null

    /**
     * This fires only for views whose click listener is this holder. If no listener is set, the
     * click is ignored.
     */
    override fun onClick(v: View?) {
        itemChildClickListener?.also {
            it.onItemChildClick(v, adapterPosition)
        }
    }

    open fun bind(data: D, payloads: List<Any>, viewModel: ViewModel?) {

    }

    open fun onBindClickEvent(viewType: Int, viewModel: ViewModel?) {

    }

    open fun onCreate() {
        // The binder receives the holder before bindView runs.
        viewBinder.setViewHolder(this)
        viewBinder.bindView(itemView)
    }

    fun shouldInterceptClickEvent(viewModel: ViewModel?): Boolean {
        return viewBinder.onInterceptUserEvent(viewModel)
    }

}
