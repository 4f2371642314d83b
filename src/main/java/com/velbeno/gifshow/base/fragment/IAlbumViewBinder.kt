package com.velbeno.gifshow.base.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A view binder of the album: it finds and keeps the views of one screen part (a fragment's root
 * view, or a list item's holder) and lets go of them when that part ends.
 */
interface IAlbumViewBinder {
    fun bindView(rootView: View) {}

    fun setViewHolder(viewHolder: RecyclerView.ViewHolder) {}

    fun onDestroy() {}
}
