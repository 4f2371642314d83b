/*
 * Abstract binder for one row of an album list, with nullable slots for a cover image, a label and
 * a photo count text.
 */
package com.velbeno.gifshow.album.viewbinder

import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.velbeno.gifshow.album.imageloader.CompatImageView
import com.velbeno.gifshow.base.fragment.IAlbumViewBinder

abstract class AbsAlbumListItemViewBinder(val fragment: Fragment, val viewType: Int) : IAlbumViewBinder {
    var imageView: CompatImageView? = null
    var lableText: TextView? = null
    var photoCount: TextView? = null

    /**
     * Stays null until setViewHolder is called; a later call replaces it.
     */
    var mViewHolder: RecyclerView.ViewHolder? = null

    override fun setViewHolder(viewHolder: RecyclerView.ViewHolder) {
        this.mViewHolder = viewHolder
    }
}
