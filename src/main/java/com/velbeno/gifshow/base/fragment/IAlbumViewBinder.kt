package com.velbeno.gifshow.base.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velbeno.gifshow.album.vm.AlbumAssetViewModel

/**
 * A view binder of the album: it finds and keeps the views of one screen part (a fragment's root
 * view, or a list item's holder) and lets go of them when that part ends.
 */
interface IAlbumViewBinder {
    /**
     * Makes the view this binder binds (not attached to container).
     */
    fun getBindView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    fun bindView(rootView: View) {}

    fun setViewHolder(viewHolder: RecyclerView.ViewHolder) {}

    fun onDestroy() {}

    /** True when this binder handles the user's action itself. */
    fun onInterceptUserEventAlbum(model: AlbumAssetViewModel?): Boolean = false
}
