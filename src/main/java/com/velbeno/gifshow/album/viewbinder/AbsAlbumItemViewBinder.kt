/*
 * Base for binders of single recycler items, storing the fragment, the view type and a nullable
 * mask view.
 */
package com.velbeno.gifshow.album.viewbinder

import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.velbeno.gifshow.base.fragment.IAlbumViewBinder

abstract class AbsAlbumItemViewBinder(val fragment: Fragment, val viewType: Int) : IAlbumViewBinder {
    var mMaskView: View? = null

    /**
     * Stays null until setViewHolder is called; each later call replaces it.
     */
    var mViewHolder: RecyclerView.ViewHolder? = null

    override fun setViewHolder(viewHolder: RecyclerView.ViewHolder) {
        this.mViewHolder = viewHolder
    }
}
